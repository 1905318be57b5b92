package app.ui;

/**
 * The app-wide cart state: the last cart JSON, whether a promotion page opened from the cart is
 * showing, and the e-coupon chosen for the cart.
 */
public final class ShoppingCartDataManager {
    private static final ShoppingCartDataManager INSTANCE = new ShoppingCartDataManager();

    String cartJson;
    int status = Status.PROMOTION_OPENED;
    int selectedECouponId;
    ECouponStatus eCouponStatus;

    /**
     * The values of status, counted from 1.
     */
    static final class Status {
        static final int PROMOTION_OPENED = 1;
        static final int PROMOTION_CLOSED = 2;

        private Status() {
        }
    }

    /**
     * What became of the cart's e-coupon choice.
     */
    enum ECouponStatus {
        CLEARED
    }

    private ShoppingCartDataManager() {
    }

    public static ShoppingCartDataManager getInstance() {
        return INSTANCE;
    }

    void setSelectedECouponId(int selectedECouponId) {
        this.selectedECouponId = selectedECouponId;
    }
}
