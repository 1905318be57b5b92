/*
 * A click handler that moves the store map camera so the user's location and the first listed
 * store both fit on screen.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

final class FitBoundsClickListener implements View.OnClickListener {

    FitBoundsClickListener(StoreMapFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick (View v) {
    	// Nothing happens until a user location is known.
    	if ( fragment.myLocation == null )
    		return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // With an empty store list, the bounds hold only the user's point.
        if (fragment.locationList.size() > 0) {
            // Store coordinates are kept as strings. A value that is not a number throws
            // NumberFormatException.
            builder.include(new LatLng(Double.parseDouble(fragment.locationList.get(0).getLatitude()),
            		Double.parseDouble(fragment.locationList.get(0).getLongitude())));
        }
        builder.include(new LatLng(fragment.myLocation.getLatitude(), fragment.myLocation.getLongitude()));
        
        // 50 is the padding in pixels kept between the bounds and the map edges.
        fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private StoreMapFragment fragment;
}
