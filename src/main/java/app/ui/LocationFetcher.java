package app.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device position for the store lists: the newest last known position of the enabled
 * providers, kept in location.
 */
final class LocationFetcher {
    Location location;

    /** Hears whether a position could be had. */
    interface Callback {
        void onLocationUnavailable();

        void onLocationReceived(Location location);
    }

    void fetch(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.location = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (this.location == null || known.getTime() > this.location.getTime())) {
                    this.location = known;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the lists load without a position.
        }
        if (this.location == null) {
            callback.onLocationUnavailable();
        } else {
            callback.onLocationReceived(this.location);
        }
    }
}
