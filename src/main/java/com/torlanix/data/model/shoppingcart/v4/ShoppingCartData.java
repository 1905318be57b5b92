/*
 * Holds one shop's cart as private fields with getters. The one setter, for the selected e-coupon,
 * only stores the id: it recomputes no total. Cart lines come grouped, each SalePageGroupList
 * entry holding SalePageList lines. ReachQtyPromotionList entries list sale page ids of the same
 * Long type as each line's SalePageId.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.installment.InstallmentShopInstallment;

import java.util.List;

/**
 * The cart of one shop with its totals (price, promotion and e-coupon discounts, fee, payment) and
 * the checkout choices made, and the shop's installment plans that the cart may be paid in.
 */
public class ShoppingCartData {
    /**
     * Boxed, so it may be null, and unboxing a null ShopId into an int throws
     * NullPointerException.
     */
    private Integer ShopId;
    private String ShopName;
    /**
     * The money amounts are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double TotalPrice;
    private double PromotionDiscount;
    private double ECouponDiscount;
    private double TotalPayment;
    private double TotalFee;
    /**
     * This is the only field with a setter; setting it leaves TotalPayment, ECouponDiscount and
     * the other totals unchanged.
     */
    private int SelectedECouponSlaveId;
    private SelectedCheckoutPayTypeGroup SelectedCheckoutPayTypeGroup;
    private SelectedCheckoutShippingTypeGroup SelectedCheckoutShippingTypeGroup;
    /**
     * The list getters return these lists themselves, not copies, so changes a caller makes to
     * them show in this object.
     */
    private List<SalePageGroupList> SalePageGroupList;
    private List<ECouponCouponDetail> ECouponCouponDetailList;
    private List<ReachQtyPromotionList> ReachQtyPromotionList;
    private List<InstallmentShopInstallment> ShopInstallmentList;

    public Integer getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public double getPromotionDiscount() {
        return PromotionDiscount;
    }

    public double getECouponDiscount() {
        return ECouponDiscount;
    }

    public int getSelectedECouponSlaveId() {
        return SelectedECouponSlaveId;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }

    public double getTotalFee() {
        return TotalFee;
    }

    public void setSelectedECouponSlaveId(int selectedECouponSlaveId) {
        SelectedECouponSlaveId = selectedECouponSlaveId;
    }

    public SelectedCheckoutPayTypeGroup getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public SelectedCheckoutShippingTypeGroup getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    public List<SalePageGroupList> getSalePageGroupList() {
        return SalePageGroupList;
    }

    public List<ECouponCouponDetail> getECouponCouponDetailList() {
        return ECouponCouponDetailList;
    }

    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return ReachQtyPromotionList;
    }

    public List<InstallmentShopInstallment> getShopInstallmentList() {
        return ShopInstallmentList;
    }
}
