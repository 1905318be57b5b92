/*
 * Inflates the store detail layout from the parcelable store argument, fills in the name, address,
 * hours and phone, and sets the activity title to the store name. Tapping the phone opens the
 * dialer with the number filled in; tapping the map view launches StoreMapFragment through
 * RedirectBuilder with a one-store list.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/**
 * One store ("o2oStore" extra): its name, address, phone (dialled when tapped), opening hours and
 * a link to the store on the map.
 */
public class LocationDetailFragment extends RxBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so that both click listeners below can capture the same store.
        final LocationListDataList store = getArguments().getParcelable("o2oStore");
        View view = inflater.inflate(R.layout.store_detail, container, false);
        ((TextView) view.findViewById(R.id.store_detail_name)).setText(store.getName());
        ((TextView) view.findViewById(R.id.store_detail_address)).setText(store.Address);
        ((TextView) view.findViewById(R.id.store_detail_open_time)).setText(getString(R.string.store_open_time, store.OpenTime));
        TextView tel = (TextView) view.findViewById(R.id.store_detail_tel);
        tel.setText(getString(R.string.store_tel, store.Tel));
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.Tel)));
            }
        });
        view.findViewById(R.id.store_detail_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen takes a list of stores, so the single store is wrapped in a
                // one-element list under the list key.
                ArrayList<LocationListDataList> stores = new ArrayList<>();
                stores.add(store);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", stores);
                RedirectBuilder builder = RedirectBuilder.create(StoreMapFragment.class);
                builder.extras = bundle;
                builder.start(getActivity());
            }
        });
        getActivity().setTitle(store.getName());
        return view;
    }
}
