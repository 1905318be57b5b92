package com.torlanix.data.model.newo2o;

import java.util.ArrayList;

/**
 * The stores of a city or area.
 */
public class LocationListByCityRoot {

    public ArrayList<LocationListDataList> Data;
}
