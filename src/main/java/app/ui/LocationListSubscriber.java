/*
 * Receives the city location list for a fragment and shows it; when built with the progress flag,
 * it also hides the progress view on both success and error.
 */
package app.ui;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;

final class LocationListSubscriber extends NetworkErrorSubscriber {
    private LocationListFragment fragment;
    private boolean showProgress;

    LocationListSubscriber(LocationListFragment locationListFragment, boolean showProgress) {
        this.fragment = locationListFragment;
        this.showProgress = showProgress;
    }

    @Override
    public final void onNext(Object obj) {
        LocationListByCityRoot locationListByCityRoot = (LocationListByCityRoot) obj;
        if (this.showProgress) {
            LocationListFragment.hideProgress(this.fragment);
        }
        LocationListFragment.showLocationList(this.fragment, locationListByCityRoot);
    }

    @Override
    public final void onError(Throwable th) {
        // Base error handling runs first; only then is progress hidden, and only if this request
        // showed it.
        super.onError(th);
        if (this.showProgress) {
            LocationListFragment.hideProgressOnError(this.fragment);
        }
    }
}
