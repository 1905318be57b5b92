package app.ui;

import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.event.ECouponLoginEvent;

final class ECouponLoginSubscriber extends BaseSubscriber{
    private ECouponMemberFragment fragment;

    ECouponLoginSubscriber(ECouponMemberFragment collectFragment) {
        fragment = collectFragment;
    }

    /**
     * The result is stored on the fragment even when null. A null result or a null coupon list
     * shows the empty state and posts no event.
     */
    public final void onNext(Object paramObject) {
        ECouponMemberList ECouponMemberList = (ECouponMemberList)paramObject;
        fragment.memberList = ECouponMemberList;
        if (fragment.memberList != null && fragment.memberList.ECouponList != null) {
            ECouponMemberFragment.access$5800(fragment).setMemberList(fragment.memberList);
            ECouponLoginEvent ECouponLoginEvent = new ECouponLoginEvent();
            // The count is the size of the first group only, or "0" when there are no groups. It
            // is posted as text.
            if (fragment.memberList.ECouponList.size() > 0) {
                ECouponLoginEvent.setEcouponNumber(String.valueOf(fragment.memberList.ECouponList.get(0).ECouponList.size()));
            } else {
                ECouponLoginEvent.setEcouponNumber("0");
            }
            AppEventBus.getInstance().post(ECouponLoginEvent);
        } else {
            ECouponMemberFragment.access$5800(fragment).showEmpty();
        }
    }
}
