package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * The stores where a cart may be picked up.
 */
public class LocationListForPickup {
    public List<Location> LocationList;

    /** One store: its id, name and address. */
    public static class Location {
        public int Id;
        public String Name;
        public String Address;
    }
}
