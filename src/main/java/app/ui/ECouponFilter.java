/*
 * Commons-collections predicate that keeps an ECouponDetail when isECouponType accepts its
 * TypeDef; any other item type throws on the cast.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import org.apache.commons.collections.Predicate;

final class ECouponFilter implements Predicate {
    private CouponPromotionBuilder builder;

    ECouponFilter(CouponPromotionBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean evaluate(Object object) {
        ECouponDetail eCouponDetail = (ECouponDetail) object;
        return CouponTypeChecker.isECouponType(eCouponDetail.TypeDef);
    }
}
