package com.torlanix.data.model.newo2o;

/**
 * The stores near a point.
 */
public class LocationListRoot {
}
