package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * Lists only the coupons of the first group. ECouponList must hold at least one group before this
 * adapter is used.
 */
public final class ECouponListAdapter extends BaseAdapter {
    private ECouponMemberList memberList;
    private Fragment fragment;

    public ECouponListAdapter(Fragment fragment, ECouponMemberList memberList) {
        this.memberList = memberList;
        this.fragment = fragment;
    }

    public final int getCount() {
        return memberList.ECouponList.get(0).ECouponList.size();
    }

    public final Object getItem(int i) {
        return memberList.ECouponList.get(0).ECouponList.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A reused row keeps its view and only gets new data.
        if (view == null) {
            view = new ECouponItemView(fragment.getActivity(), viewGroup);
        }
        ((ECouponItemView)view).setData(memberList.ECouponList.get(0).ECouponList.get(i));
        return view;
    }
}
