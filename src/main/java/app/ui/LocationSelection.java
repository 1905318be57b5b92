package app.ui;

import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * Store picking in the store lists.
 */
final class LocationSelection {

    /** Called with the store the user picked. */
    interface OnLocationSelectedListener {
        void onLocationSelected(LocationListDataList location);
    }
}
