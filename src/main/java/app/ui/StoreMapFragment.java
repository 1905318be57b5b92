package app.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The shop's stores on a map. Tapping a store selects it; the buttons zoom out and frame the
 * first store with the selected one.
 */
public class StoreMapFragment extends BaseFragment2 implements OnMapReadyCallback {
    MapView map;
    GoogleMap googleMap;
    ArrayList<LocationListDataList> locationList = new ArrayList<>();
    Location selectedLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        this.map = new MapView(inflater.getContext());
        this.map.onCreate(savedInstanceState);
        layout.addView(this.map);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button zoomOut = new Button(inflater.getContext());
        zoomOut.setText("\u7e2e\u5c0f");
        zoomOut.setOnClickListener(new ZoomOutClickListener(this));
        buttons.addView(zoomOut);
        Button fitBounds = new Button(inflater.getContext());
        fitBounds.setText("\u986f\u793a\u9580\u5e02");
        fitBounds.setOnClickListener(new FitBoundsClickListener(this));
        buttons.addView(fitBounds);
        layout.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.map.getMapAsync(this);
        return layout;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectedLocation = new Location(marker.getTitle());
                selectedLocation.setLatitude(marker.getPosition().latitude);
                selectedLocation.setLongitude(marker.getPosition().longitude);
                return false;
            }
        });
        addSubscription(TorlaNixApiClient.fetchLocationListByCity(0, 0, 854, 0).subscribe(new BaseSubscriber<LocationListByCityRoot>() {
            @Override
            public void onNext(LocationListByCityRoot root) {
                if (root.Data != null) {
                    locationList.addAll(root.Data);
                    for (LocationListDataList location : root.Data) {
                        StoreMapFragment.this.googleMap.addMarker(new MarkerOptions().title(location.getName()).position(
                                new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()))));
                    }
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.map.onResume();
    }

    @Override
    public void onPause() {
        this.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        this.map.onDestroy();
        super.onDestroyView();
    }
}
