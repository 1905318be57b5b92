package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/** The shop's stores (all cities and areas), one line each. */
public class LocationListFragment extends BaseFragment2 {
    ArrayAdapter<String> adapter;
    ProgressBar progressBar;
    final ArrayList<LocationListDataList> locations = new ArrayList<>();

    static void hideProgress(LocationListFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
    }

    static void hideProgressOnError(LocationListFragment fragment) {
        hideProgress(fragment);
    }

    static void showLocationList(LocationListFragment fragment, LocationListByCityRoot root) {
        fragment.adapter.clear();
        fragment.locations.clear();
        if (root.Data != null) {
            fragment.locations.addAll(root.Data);
            for (LocationListDataList location : root.Data) {
                fragment.adapter.add(location.getName());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.side_list_progress);
        this.adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ListView listView = (ListView) view.findViewById(R.id.side_list);
        listView.setAdapter(this.adapter);
        // A tapped store opens its detail screen.
        final LocationSelectListener selectListener = new LocationSelectListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                selectListener.onLocationSelected(locations.get(position));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLocations(this);
    }

    /** Shows the progress indicator and loads the stores. */
    static void loadLocations(LocationListFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.addSubscription(TorlaNixApiClient.fetchLocationListByCity(0, 0, 854, 0)
                .subscribe(new LocationListSubscriber(fragment, true)));
    }
}
