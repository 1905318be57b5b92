package app.ui;

import android.location.Location;

/**
 * The device position for the store lists.
 */
final class LocationFetcher {

    /** Hears whether a position could be had. */
    interface Callback {
        void onLocationUnavailable();

        void onLocationReceived(Location location);
    }
}
