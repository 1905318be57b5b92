package com.torlanix.data.model.referee;

/**
 * Answer of the location employee list request.
 */
public class RefereeEmployeeList {
}
