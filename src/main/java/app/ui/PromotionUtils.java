/*
 * Classifies promotions by their condition type and discount type strings. The two predicates pair
 * a total-price or total-quantity condition, plain or V2, with a price or rate discount.
 * getDiscountLabel and sortPromotions both build on them.
 */
package app.ui;

import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.Iterator;

public final class PromotionUtils {
    /**
     * True when s is TotalQty or TotalQtyV2 and s2 is DiscountPrice or DiscountRate. Calling
     * equals on the literals makes null arguments give false rather than throw.
     */
    public static boolean isTotalQtyDiscount(String s, String s2) {
        return ("TotalQty".equals(s) && "DiscountPrice".equals(s2))
                || ("TotalQty".equals(s) && "DiscountRate".equals(s2))
                || ("TotalQtyV2".equals(s) && "DiscountPrice".equals(s2))
                || ("TotalQtyV2".equals(s) && "DiscountRate".equals(s2));
    }

    public static boolean isTotalPriceDiscount(String s, String s2) {
        return ("TotalPrice".equals(s) && "DiscountPrice".equals(s2))
                || ("TotalPrice".equals(s) && "DiscountRate".equals(s2))
                || ("TotalPriceV2".equals(s) && "DiscountPrice".equals(s2))
                || ("TotalPriceV2".equals(s) && "DiscountRate".equals(s2));
    }

    /**
     * Checks run in order, price discount, quantity discount, reach-quantity fixed price, then
     * total-price free gift, and each match returns its own fixed label. Any other pair, nulls
     * included, gets the last label.
     */
    public static String getDiscountLabel(String condition, String discount) {
        if (isTotalPriceDiscount(condition, discount)) {
            TorlaNixApplication.getInstance();
            return "\u6eff\u984d\u6298\u6263";
        }
        if (isTotalQtyDiscount(condition, discount)) {
            TorlaNixApplication.getInstance();
            return "\u6eff\u4ef6\u6298\u6263";
        }
        if ("ReachQty".equals(condition) && "FixedPrice".equals(discount)) {
            TorlaNixApplication.getInstance();
            return "\u4efb\u9078\u512a\u60e0";
        }
        if ("TotalPrice".equals(condition) && "FreeGift".equals(discount)) {
            TorlaNixApplication.getInstance();
            return "\u6eff\u984d\u8d08\u54c1";
        }
        TorlaNixApplication.getInstance();
        return "\u6d3b\u52d5";
    }

    /**
     * Builds a new list with price and quantity discounts first, then free gifts, then fixed-price
     * bundles, keeping input order within each group. Promotions matching none of these are
     * dropped, and null input gives an empty list. For example, [gift A, discount B, other C,
     * discount D] becomes [B, D, A].
     */
    public static ArrayList<Promotion> sortPromotions(final ArrayList<Promotion> promotions) {
        final ArrayList<Promotion> discount = new ArrayList<>();
        final ArrayList<Promotion> gift = new ArrayList<>();
        final ArrayList<Promotion> sp = new ArrayList<>();
        ArrayList<Promotion> list = new ArrayList<>();
        if(promotions != null) {
            Iterator<Promotion> iterator = promotions.iterator();
            while (iterator.hasNext()) {
                Promotion p = iterator.next();
                final String condition = p.PromotionConditionType;
                final String discountType = p.PromotionConditionDiscountType;

                if(isTotalPriceDiscount(condition, discountType)
                        || isTotalQtyDiscount(condition, discountType)) {
                    discount.add(p);
                } else if(("TotalPrice".equals(condition) && "FreeGift".equals(discountType))) {
                    gift.add(p);
                } else if(("ReachQty".equals(condition) && "FixedPrice".equals(discountType))) {
                    sp.add(p);
                }
            }
            list = new ArrayList<>();
            list.addAll(discount);
            list.addAll(gift);
            list.addAll(sp);
        }
        return list;
    }
}
