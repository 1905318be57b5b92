/*
 * Receives a member's e-coupon list and stores it on the fragment. A usable list goes to the
 * fragment's presenter, and the total coupon count is posted on the EventBus; otherwise the empty
 * state is shown.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.event.ECouponLoginEvent;

final class ECouponLoginSubscriber extends BaseSubscriber{
    private ECouponMemberFragment fragment;

    ECouponLoginSubscriber(ECouponMemberFragment collectFragment) {
        fragment = collectFragment;
    }

    /**
     * paramObject must be an ECouponMemberList or null. A null list, or one without a group list,
     * goes to showEmpty, but it is still stored on the fragment first.
     */
    public final void onNext(Object paramObject) {
        ECouponMemberList ECouponMemberList = (ECouponMemberList)paramObject;
        fragment.memberList = ECouponMemberList;
        if (fragment.memberList != null && fragment.memberList.ECouponList != null) {
            ECouponMemberFragment.getPresenter(fragment).setMemberList(fragment.memberList);
            ECouponLoginEvent ECouponLoginEvent = new ECouponLoginEvent();
            // The count is that of every group, "0" when there are no groups. It is posted as text.
            int count = 0;
            for (ECouponShopECoupon shopECoupon : fragment.memberList.ECouponList) {
                // For example, groups of 2 and 3 coupons post "5".
                count += shopECoupon.ECouponList.size();
            }
            ECouponLoginEvent.setEcouponNumber(String.valueOf(count));
            EventBus.getDefault().post(ECouponLoginEvent);
        } else {
            ECouponMemberFragment.getPresenter(fragment).showEmpty();
        }
    }
}
