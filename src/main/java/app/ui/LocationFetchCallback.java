/*
 * Location fetch result for LocationListFragment: whether a location arrives or none is available,
 * it hides the progress indicator and then loads the locations, so the list loads either way.
 */
package app.ui;

import android.location.Location;

final class LocationFetchCallback implements LocationFetcher.Callback {

    private LocationListFragment owner;

    LocationFetchCallback(LocationListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationUnavailable() {
        LocationListFragment.hideProgress(this.owner);
        LocationListFragment.loadLocations(this.owner);
    }

    @Override
    public final void onLocationReceived(Location location) {
        LocationListFragment.hideProgress(this.owner);
        LocationListFragment.loadLocations(this.owner);
    }

}
