package app.ui;

/**
 * Joins the member to a store location by the beacon met there; BeaconInfoSubscriber tells the
 * screen's main view when the beacon info is in.
 */
final class BeaconPresenter {
    BeaconScreen fragment;

    /** The screen the presenter belongs to. */
    static final class BeaconScreen {
        BeaconView mainView;
    }

    interface BeaconView {
        void onBeaconInfoLoaded(boolean loaded);
    }
}
