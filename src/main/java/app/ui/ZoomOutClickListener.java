package app.ui;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {

    ZoomOutClickListener(StoreLocationFragment storeLocationFragment)
    {
        this.fragment = storeLocationFragment;
    }

    /**
     * Each click zooms out one step and then shows the zoom notice again.
     */
    @Override
    public final void onClick (View v) {
        fragment.mapView.zoomOut();
        DialogUtils2.trackEvent(fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_title), fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_content), fragment.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_btn));
    }

    private StoreLocationFragment fragment;
}
