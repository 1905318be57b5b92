package com.torlanix.data.model.newlbs;

/**
 * The shop's location-based campaigns near a point.
 */
public class DONETLbsList {
}
