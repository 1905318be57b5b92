package com.torlanix.data.model.newo2o;

/**
 * The cities and areas that have stores.
 */
public class CityAreaListRoot {
}
