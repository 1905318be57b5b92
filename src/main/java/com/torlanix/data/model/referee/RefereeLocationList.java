package com.torlanix.data.model.referee;

import java.util.ArrayList;

/**
 * Answer of the referee location list request: the stores a referee can be chosen from.
 */
public class RefereeLocationList {

    public String ReturnCode;
    public String Message;
    public ArrayList<Location> Data;

    public static class Location {
        public int LocationId;
        public String LocationName;
    }
}
