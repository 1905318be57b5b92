/*
 * The store list and the optional position are read from the arguments when the view is built, and
 * the MapView is then asked for its map asynchronously. onMapReady places one marker per store and
 * keeps each marker paired with its store, so an info window click can find the store again. The
 * MapView must be passed the fragment's lifecycle calls (create, resume, pause and destroy), which
 * is why each lifecycle method here forwards to it.
 */
package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/**
 * The stores handed over (com.torlanix.o2oshop.shopList) on Google's map, one marker each, with
 * the user's position (com.torlanix.o2oshop.MyLocation) when given; the buttons zoom out and frame
 * the first store with that position. Without Play services the map stops at their notice.
 */
public class StoreMapFragment extends RxBaseFragment implements OnMapReadyCallback {
    MapView map;
    GoogleMap googleMap;
    ArrayList<LocationListDataList> locationList = new ArrayList<>();
    Location myLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_map, container, false);
        ArrayList<LocationListDataList> stores = getArguments().getParcelableArrayList("com.torlanix.o2oshop.shopList");
        // A missing list leaves locationList empty, so the map shows no markers.
        if (stores != null) {
            this.locationList.addAll(stores);
        }
        this.myLocation = getArguments().getParcelable("com.torlanix.o2oshop.MyLocation");
        view.findViewById(R.id.store_map_zoom_out).setOnClickListener(new ZoomOutClickListener(this));
        view.findViewById(R.id.store_map_fit_bounds).setOnClickListener(new FitBoundsClickListener(this));
        this.map = (MapView) view.findViewById(R.id.store_map);
        // The MapView needs its own onCreate with the saved state before it can hand out the map.
        this.map.onCreate(savedInstanceState);
        this.map.getMapAsync(this);
        return view;
    }

    /** A marker's info window opens its store's detail screen. */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        final ArrayList<MarkerLocationPair> markers = new ArrayList<>();
        for (LocationListDataList location : this.locationList) {
            // Latitude and longitude arrive as strings and are parsed here, so a value that is not
            // a number throws while the markers are being added.
            markers.add(new MarkerLocationPair(googleMap.addMarker(new MarkerOptions().title(location.getName())
                    .snippet(location.Address).position(new LatLng(Double.parseDouble(location.getLatitude()),
                            Double.parseDouble(location.getLongitude())))), location));
        }
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The clicked marker is looked up among the pairs built above, because only those
                // pairs link a marker to its store.
                for (MarkerLocationPair pair : markers) {
                    if (pair.marker.equals(marker)) {
                        new LocationSelectListener(StoreMapFragment.this).onLocationSelected(pair.location);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.map.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause, the reverse of the order used in
        // onResume.
        this.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        this.map.onDestroy();
        super.onDestroyView();
    }
}
