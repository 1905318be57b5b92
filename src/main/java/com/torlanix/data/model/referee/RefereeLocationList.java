package com.torlanix.data.model.referee;

/**
 * Answer of the referee location list request.
 */
public class RefereeLocationList {
}
