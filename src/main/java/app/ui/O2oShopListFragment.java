/*
 * Builds a fixed list of stores from the fragment arguments, with no request of its own. The
 * user's Location and the store list are read from the arguments bundle into a StoreListAdapter,
 * and the activity title comes from the shopType argument. A tapped row's store goes to
 * LocationSelectListener.
 */
package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/**
 * The nearby stores handed over by ActivityNavigator.openO2OShopList under the shop type's title,
 * with their distance from the user's position (MyLocation) when it was given; a row opens the
 * store's detail screen.
 */
public class O2oShopListFragment extends RxBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        // The list is complete on arrival, so the shared layout's spinner is hidden at once and
        // never shown.
        view.findViewById(R.id.side_list_progress).setVisibility(View.GONE);
        final StoreListAdapter adapter = new StoreListAdapter(getActivity());
        // getParcelable returns null when the key is absent, so myLocation is null when no
        // position was handed over.
        adapter.myLocation = (Location) getArguments().getParcelable("com.torlanix.o2oshop.MyLocation");
        ArrayList<LocationListDataList> shops = getArguments().getParcelableArrayList("com.torlanix.o2oshop.shopList");
        // A missing list leaves the adapter empty instead of failing in addAll.
        if (shops != null) {
            adapter.addAll(shops);
        }
        ListView listView = (ListView) view.findViewById(R.id.side_list);
        listView.setAdapter(adapter);
        final LocationSelectListener selectListener = new LocationSelectListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The position indexes the adapter directly because this list adds no header
                // views.
                selectListener.onLocationSelected(adapter.getItem(position));
            }
        });
        // The title is set again on each view creation, from the shopType argument.
        getActivity().setTitle(getArguments().getString("shopType"));
        return view;
    }
}
