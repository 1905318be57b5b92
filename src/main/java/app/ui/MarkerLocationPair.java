/*
 * Pairs a map marker with the store location it was placed for, so a marker leads back to its
 * location data.
 */
package app.ui;

import com.google.android.gms.maps.model.Marker;
import com.torlanix.data.model.newo2o.LocationListDataList;

public final class MarkerLocationPair {

    public MarkerLocationPair(Marker marker, LocationListDataList location)
    {
        this.marker = marker;
        this.location = location;
    }

    Marker marker;
    LocationListDataList location;
}
