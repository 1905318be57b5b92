package com.torlanix.data.model.locationwizard;

/**
 * Answer of adding a location member by beacon.
 */
public class LocationWizardBeaconInfoRoot {

    private String ReturnCode;

    public String getReturnCode() {
        return ReturnCode;
    }
}
