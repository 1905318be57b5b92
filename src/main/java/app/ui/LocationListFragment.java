/*
 * Lists stores from the server in a StoreListAdapter. onCreateView reads the device's last known
 * position, then LocationFetchCallback hides the spinner and calls loadLocations, which picks the
 * request from the city state: no city picked loads all stores with the position, otherwise the
 * picked city or area. The city label opens a dialog built from city data fetched once and cached
 * in cityAreas; a pick stores the group and child, relabels the view and reloads. The static
 * helpers take the fragment as an argument and work on its adapter, progress bar and fetcher.
 */
package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * The shop's stores: nearest first when the device position is known, else those of the city or
 * area picked in the city dialog, else all of them.
 */
public class LocationListFragment extends RxBaseFragment {
    StoreListAdapter adapter;
    ProgressBar progressBar;
    TextView cityView;
    final LocationFetcher locationFetcher = new LocationFetcher();
    CityAreaListRoot cityAreas;
    /** The picked city (-1: none) and its row (0: the whole city, else area + 1). */
    int pickedGroup = -1;
    int pickedChild = -1;

    /**
     * Static so that callbacks in other classes can reach the fragment's views.
     */
    static void hideProgress(LocationListFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    static void hideProgressOnError(LocationListFragment fragment) {
        hideProgress(fragment);
    }

    /**
     * Replaces the list rather than appending; a response without data leaves it empty.
     */
    static void showLocationList(LocationListFragment fragment, LocationListByCityRoot root) {
        fragment.adapter.clear();
        if (root.Data != null) {
            fragment.adapter.addAll(root.Data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_list_page, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.side_list_progress);
        this.adapter = new StoreListAdapter(getActivity());
        ListView listView = (ListView) view.findViewById(R.id.side_list);
        listView.setAdapter(this.adapter);
        // A tapped store opens its detail screen.
        final LocationSelectListener selectListener = new LocationSelectListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Reads the adapter field at tap time, so the store comes from the list currently
                // shown.
                selectListener.onLocationSelected(adapter.getItem(position));
            }
        });
        this.cityView = (TextView) view.findViewById(R.id.store_list_city);
        this.cityView.setText(getString(R.string.store_pick_city, getString(R.string.store_all_cities)));
        this.cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCity();
            }
        });
        getActivity().setTitle(R.string.sidebar_retailstore);
        // fetch reads only last known positions and calls back at once, so the first load starts
        // before the view is returned.
        this.locationFetcher.fetch(getActivity(), new LocationFetchCallback(this));
        return view;
    }

    /** Opens the city dialog, loading the cities and areas first. */
    void pickCity() {
        // Cities are fetched on the first tap only; the response stores them and calls pickCity
        // again, which then takes this branch.
        if (this.cityAreas != null) {
            new CityAreaPickerDialog(getActivity(), this.cityAreas, this.pickedGroup, this.pickedChild).show(
                    new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
                            CityAreaPickerDialog.dismissDialog();
                            onCityPicked(group, child);
                            // Returning true marks the child click as handled.
                            return true;
                        }
                    });
            return;
        }
        addSubscription(TorlaNixApiClient.fetchCityAreaList(0).subscribe(new BaseSubscriber<CityAreaListRoot>() {
            @Override
            public void onNext(CityAreaListRoot root) {
                cityAreas = root;
                pickCity();
            }
        }));
    }

    void onCityPicked(int group, int child) {
        this.pickedGroup = group;
        this.pickedChild = child;
        String name = getString(R.string.store_all_cities);
        // A negative group means no city, so the label keeps all cities; group 1 with child 0
        // shows that city's name, and with child 2 the city plus the name of area index 1.
        if (group >= 0) {
            CityAreaListRoot.City city = this.cityAreas.Data.get(group);
            name = child > 0 ? city.CityName + " " + city.AreaList.get(child - 1).AreaName : city.CityName;
        }
        this.cityView.setText(getString(R.string.store_pick_city, name));
        loadLocations(this);
    }

    /**
     * Shows the progress indicator and loads the stores of the picked city or area, or, with none
     * picked, all stores, nearest first when the position is known.
     */
    static void loadLocations(LocationListFragment fragment) {
        // Shown before every load; hideProgress or the subscriber's handling hides it again.
        fragment.progressBar.setVisibility(View.VISIBLE);
        Location here = fragment.locationFetcher.location;
        // The adapter gets the same position as the request, null when none was found.
        fragment.adapter.myLocation = here;
        Observable<? extends LocationListByCityRoot> request;
        if (fragment.pickedGroup < 0) {
            // With no position, latitude and longitude are sent as null boxed Doubles.
            request = TorlaNixApiClient.fetchLocationList(0, here == null ? null : here.getLatitude(),
                    here == null ? null : here.getLongitude());
        } else {
            CityAreaListRoot.City city = fragment.cityAreas.Data.get(fragment.pickedGroup);
            // Child 0 is the whole city and uses the city request; child n above 0 maps to area n
            // - 1, e.g. child 3 requests AreaList index 2.
            request = fragment.pickedChild > 0
                    ? TorlaNixApiClient.fetchLocationListByArea(city.CityId, 0, 854,
                            city.AreaList.get(fragment.pickedChild - 1).AreaId)
                    : TorlaNixApiClient.fetchLocationListByCity(city.CityId, 0, 854, 0);
        }
        fragment.addSubscription(request.subscribe(new LocationListSubscriber(fragment, true)));
    }
}
