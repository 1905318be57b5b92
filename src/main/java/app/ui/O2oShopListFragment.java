package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

/** The nearby stores handed over by ActivityNavigator.openO2OShopList, one line each. */
public class O2oShopListFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        view.findViewById(R.id.side_list_progress).setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ArrayList<LocationListDataList> shops = getArguments().getParcelableArrayList("com.torlanix.o2oshop.shopList");
        if (shops != null) {
            for (LocationListDataList shop : shops) {
                adapter.add(shop.getName());
            }
        }
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(adapter);
        return view;
    }
}
