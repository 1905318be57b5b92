package com.torlanix.data.model.referee;

import java.util.ArrayList;

/**
 * Answer of the location employee list request: the people of one store.
 */
public class RefereeEmployeeList {

    public String ReturnCode;
    public String Message;
    public ArrayList<Employee> Data;

    public static class Employee {
        public int EmployeeId;
        public String Name;
    }
}
