/*
 * Stores the coupon feed from a PhpCouponList response on the helper and marks the helper ready.
 * It then asks the helper to try showing the coupon dialog with that data.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

public final class CouponListSubscriber extends NetworkErrorSubscriber {

    private CouponDialogHelper owner;

    public CouponListSubscriber(CouponDialogHelper helper) {
        super();
        this.owner = helper;
    }

    @Override
    public final void onNext(Object item) {
        PhpCouponList response = (PhpCouponList) item;
        owner.couponItems = response.feed;
        owner.isReady = true;
        CouponDialogHelper.tryShowCouponDialog(owner);
    }
}
