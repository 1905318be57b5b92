/*
 * Parses the city and area list; each City nests its own AreaList, so an area is reached through
 * its city.
 */
package com.torlanix.data.model.newo2o;

import java.util.ArrayList;

/**
 * The cities and areas that have stores.
 */
public class CityAreaListRoot {

    public ArrayList<City> Data;

    public static class City {
        public int CityId;
        public String CityName;
        public ArrayList<Area> AreaList;
    }

    public static class Area {
        public int AreaId;
        public String AreaName;
    }
}
