/*
 * Flattens a member's coupon groups into one list and shows each coupon in an ECouponItemView,
 * filling both its data and its status from the same coupon. Group order is kept, and so is the
 * coupon order within each group.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

import java.util.ArrayList;

/**
 * Lists the coupons of every group, each with its status.
 */
public final class ECouponListAdapter extends BaseAdapter {
    private ArrayList<ECouponDetail> coupons = new ArrayList<>();
    private Fragment fragment;

    public ECouponListAdapter(Fragment fragment, ECouponMemberList memberList) {
        // memberList and each group's list must be non-null; a member with no groups gives an
        // empty adapter.
        for (ECouponShopECoupon shopECoupon : memberList.ECouponList) {
            coupons.addAll(shopECoupon.ECouponList);
        }
        this.fragment = fragment;
    }

    public final int getCount() {
        return coupons.size();
    }

    public final Object getItem(int i) {
        return coupons.get(i);
    }

    /**
     * The id is just the position, so ids do not stay with a coupon if the list changes.
     */
    public final long getItemId(int i) {
        return i;
    }

    /**
     * A recycled view is reused and refilled, so any view passed in must be an ECouponItemView.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = new ECouponItemView(fragment.getActivity(), viewGroup);
        }
        ((ECouponItemView)view).setData(coupons.get(i));
        ((ECouponItemView)view).setStatus(coupons.get(i));
        return view;
    }
}
