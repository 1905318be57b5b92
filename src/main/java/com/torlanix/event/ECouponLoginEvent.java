package com.torlanix.event;

/**
 * The member's e-coupon count, sent once the member's e-coupon list has loaded.
 */
public class ECouponLoginEvent {
    private String ecouponNumber;

    public void setEcouponNumber(String ecouponNumber) {
        this.ecouponNumber = ecouponNumber;
    }

    public String getEcouponNumber() {
        return ecouponNumber;
    }
}
