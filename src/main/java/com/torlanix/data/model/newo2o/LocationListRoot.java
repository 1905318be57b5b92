package com.torlanix.data.model.newo2o;

/**
 * The stores near a point, nearest first; the same list as the stores of a city or area.
 */
public class LocationListRoot extends LocationListByCityRoot {
}
