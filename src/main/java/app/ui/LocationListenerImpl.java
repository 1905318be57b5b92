package app.ui;

import android.location.Location;

/**
 * Both outcomes run the same two owner steps; the location itself is never used.
 */
final class LocationListenerImpl implements LocationFetcher.Callback {

    private LocationPresenter owner;

    LocationListenerImpl(LocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationUnavailable() {
        LocationPresenter.access$5800(this.owner);
        LocationPresenter.access$4500(this.owner);
    }

    @Override
    public final void onLocationReceived(Location location) {
        LocationPresenter.access$5800(this.owner);
        LocationPresenter.access$4500(this.owner);
    }

}
