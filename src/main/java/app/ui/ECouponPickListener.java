package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * Told when the pick button of an e-coupon row is pressed.
 */
public interface ECouponPickListener {
    void onCouponClick(ECouponDetail detail);
}
