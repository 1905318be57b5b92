package app.ui;

/**
 * Targets a notify message opens, as written in NotifyMessage.TargetType.
 */
public enum TargetType {
    ShopHome,
    LocationList,
    Coupon,
    MyECoupon
}
