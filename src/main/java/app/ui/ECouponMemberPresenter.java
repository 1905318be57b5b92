package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view of the member's e-coupon list: a row for each e-coupon, or the empty view.
 */
final class ECouponMemberPresenter extends ECouponListController {

    ECouponMemberPresenter(ECouponMemberFragment fragment) {
        super(fragment);
    }

    @Override
    final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflateLayout(0, inflater, container);
    }

    @Override
    protected final void updateList() {
        listView.setAdapter(new ECouponListAdapter(fragment, memberList));
    }
}
