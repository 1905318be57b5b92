package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * Whether an e-coupon can be picked at a given time.
 */
public final class ECouponStatus {

    public static final class Checker {
        /** True when time lies between the coupon's start and end, both inclusive. */
        public static boolean isPickable(long time, ECouponDetail detail) {
            return detail.StartDateTime.getTimeLong() <= time && time <= detail.EndDateTime.getTimeLong();
        }
    }
}
