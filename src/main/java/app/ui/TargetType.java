package app.ui;

/**
 * Targets a notify message, link or home ad opens, as written in NotifyMessage.TargetType.
 */
public enum TargetType {
    ShopHome,
    LocationList,
    Coupon,
    MyECoupon,
    ECoupon,
    Category,
    Promotion,
    Ranking,
    FanPage
}
