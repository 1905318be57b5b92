/*
 * Fills the platform's two-line list rows with store data: the name goes in the first line and the
 * address in the second, with the distance added once myLocation has been set. ArrayAdapter builds
 * and recycles the rows itself, so only their texts are changed here.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * Store rows: the name, then the address and, when the user's position is known, the distance to
 * the store.
 */
final class StoreListAdapter extends ArrayAdapter<LocationListDataList> {
    Location myLocation;

    StoreListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        LocationListDataList store = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(store.getName());
        String address = store.Address;
        if (this.myLocation != null) {
            float[] meters = new float[1];
            Location.distanceBetween(this.myLocation.getLatitude(), this.myLocation.getLongitude(),
                    Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()), meters);
            // distanceBetween writes metres into meters[0], and dividing by 1000 gives kilometres,
            // so a store 2500 m away passes 2.5 to the store_distance string.
            address = getContext().getString(R.string.store_distance, address, meters[0] / 1000);
        }
        ((TextView) row.findViewById(android.R.id.text2)).setText(address);
        return row;
    }
}
