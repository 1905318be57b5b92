package app.ui;

/**
 * The coupon and promotion banner row of a list.
 */
public final class CouponPromotionItem extends RecyclerItem {
    final BannerData data;

    public CouponPromotionItem(BannerData data) {
        this.data = data;
    }
}
