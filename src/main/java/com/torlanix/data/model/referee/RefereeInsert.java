package com.torlanix.data.model.referee;

/**
 * Answer of the referee insert request: the store and person now set as the member's referee.
 */
public class RefereeInsert {

    public String ReturnCode;
    public String Message;
    private Datum Data;

    public Datum getDatum() {
        return Data;
    }

    /** The chosen referee. */
    public static class Datum {
        public String LocationName;
        public String Name;
    }
}
