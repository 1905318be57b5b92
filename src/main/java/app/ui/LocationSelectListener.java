/*
 * Opens the location detail screen for a chosen store, passing the store as a parcelable under
 * "o2oStore" through a content redirect with slide-left animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.newo2o.LocationListDataList;

final class LocationSelectListener implements LocationSelection.OnLocationSelectedListener {
    private RxBaseFragment fragment;

    LocationSelectListener(RxBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationSelected(LocationListDataList location) {
        // The activity is looked up at selection time, and the redirect is started from it rather
        // than from the fragment.
        FragmentActivity activity = this.fragment.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oStore", location);
        RedirectBuilder redirectBuilder = new RedirectBuilder();
        redirectBuilder.fragmentClass = LocationDetailFragment.class;
        redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
        redirectBuilder.enterAnim = R.anim.slide_in_left;
        redirectBuilder.exitAnim = R.anim.slide_out_left;
        redirectBuilder.extras = bundle;
        redirectBuilder.start(activity);
    }
}
