/*
 * Network subscriber that tells the presenter's fragment view the beacon info has loaded, and only
 * when the response carries the API0001 return code; any other code does nothing here.
 */
package app.ui;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

final class BeaconInfoSubscriber extends NetworkErrorSubscriber {
    private BeaconPresenter presenter;

    BeaconInfoSubscriber(BeaconPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        LocationWizardBeaconInfoRoot beaconInfo = (LocationWizardBeaconInfoRoot) object;

        if (beaconInfo.getReturnCode().equals(ApiReturnCode.API0001.toString())) {
            presenter.fragment.mainView.onBeaconInfoLoaded(true);
        }
    }
}
