package com.torlanix.data.model.locationwizard;

/**
 * Answer of the location member info request.
 */
public class LocationWizardMemberInfoRoot {
}
