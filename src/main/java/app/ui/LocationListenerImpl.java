package app.ui;

import android.location.Location;

/**
 * Both outcomes run the same two owner steps; the location itself is never used.
 */
final class LocationListenerImpl implements LocationFetcher.Callback {

    private LocationListFragment owner;

    LocationListenerImpl(LocationListFragment owner) {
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
