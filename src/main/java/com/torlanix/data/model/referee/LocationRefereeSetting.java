package com.torlanix.data.model.referee;

/**
 * The shop's referee settings: whether the referee must log in and whether the employee column
 * shows.
 */
public class LocationRefereeSetting {

    private String ReturnCode;
    private boolean IsRequireLogin;
    private boolean IsEmployeeColumnVisible;

    public String getReturnCode() {
        return ReturnCode;
    }

    public boolean getIsRequireLogin() {
        return IsRequireLogin;
    }

    public boolean getIsEmployeeColumnVisible() {
        return IsEmployeeColumnVisible;
    }
}
