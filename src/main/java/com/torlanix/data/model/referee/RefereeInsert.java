package com.torlanix.data.model.referee;

/**
 * Answer of the referee insert request.
 */
public class RefereeInsert {
}
