/*
 * Hands each received coupon use status to the presenter's refreshCoupon; only onNext is
 * overridden, so other callbacks keep BaseSubscriber's behavior.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseStatusObserver extends BaseSubscriber<PhpCouponUseStatus> {

    private CouponPresenter presenter;

    CouponUseStatusObserver(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PhpCouponUseStatus phpCouponUseStatus) {
        this.presenter.refreshCoupon(phpCouponUseStatus);
    }
}
