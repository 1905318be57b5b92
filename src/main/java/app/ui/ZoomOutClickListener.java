/*
 * The store map's zoom-out button: it animates the camera out by one zoom level and logs an
 * analytics event.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

final class ZoomOutClickListener implements View.OnClickListener {

    ZoomOutClickListener(StoreMapFragment storeLocationFragment)
    {
        this.fragment = storeLocationFragment;
    }

    @Override
    public final void onClick (View v) {
        fragment.googleMap.animateCamera(CameraUpdateFactory.zoomOut());
        // The event is logged as soon as the animation starts, not after it ends.
        AnalyticsHelper.trackEvent(fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_title), fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_content), fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_btn));
    }

    private StoreMapFragment fragment;
}
