package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * One store ("o2oStore" extra): its name and position.
 */
public class LocationDetailFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LocationListDataList store = getArguments().getParcelable("o2oStore");
        TextView textView = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        if (store != null) {
            textView.setText(store.getName() + "\n" + store.getLatitude() + ", " + store.getLongitude());
        }
        return textView;
    }
}
