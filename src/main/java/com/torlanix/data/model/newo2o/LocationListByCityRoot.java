package com.torlanix.data.model.newo2o;

/**
 * The stores of a city or area.
 */
public class LocationListByCityRoot {
}
