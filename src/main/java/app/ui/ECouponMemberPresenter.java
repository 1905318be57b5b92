package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

/**
 * The view of the member's e-coupon list: one line per e-coupon, or the empty text.
 */
final class ECouponMemberPresenter {
    private ECouponMemberFragment fragment;
    private ArrayAdapter<String> adapter;
    private ProgressBar progressBar;
    private ListView listView;

    ECouponMemberPresenter(ECouponMemberFragment fragment) {
        this.fragment = fragment;
    }

    final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.side_list_progress);
        listView = (ListView) view.findViewById(R.id.side_list);
        adapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        return view;
    }

    final void setMemberList(ECouponMemberList memberList) {
        progressBar.setVisibility(View.GONE);
        adapter.clear();
        for (ECouponShopECoupon shop : memberList.ECouponList) {
            if (shop.ECouponList == null) {
                continue;
            }
            for (ECouponDetail coupon : shop.ECouponList) {
                adapter.add(coupon.EcouponWording);
            }
        }
        if (adapter.isEmpty()) {
            showEmpty();
        }
    }

    final void showEmpty() {
        progressBar.setVisibility(View.GONE);
        adapter.clear();
        adapter.add(fragment.getString(R.string.default_coupon_null_title));
    }
}
