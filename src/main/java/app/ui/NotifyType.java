package app.ui;

/**
 * Notify kinds: the Type of a NotifyMessage, and the type of a push profile entry.
 */
public enum NotifyType {
    AllAct, ShopAct, Invoice, InvoiceV2, TradesOrderDetail, TradesOrderDetailV2, TradesOrderList,
    StoreCloseCancel, MyECoupon, CouponDetail, EcouponList, Coupon, LocationRewardPoint,
    TraceListPriceReduction, CustomerService, Activity, TraceList, TradesOrder, ECoupon
}
