/*
 * Network subscriber that casts each emitted item to PhpCouponUseStatus and hands it to the coupon
 * presenter.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponUseStatus;

/**
 * Passes the coupon use status to the presenter.
 */
final class CouponUseStatusSubscriber extends NetworkErrorSubscriber {

    private CouponPresenter presenter;

    CouponUseStatusSubscriber(CouponPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        // An item of any other type fails this cast with a ClassCastException.
        PhpCouponUseStatus couponUseStatus = (PhpCouponUseStatus) object;
        this.presenter.handleCouponUseStatus(couponUseStatus);
    }
}
