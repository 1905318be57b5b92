/*
 * Commons-collections predicate that accepts an ECouponDetail when CouponTypeChecker.isECouponType
 * accepts its TypeDef, so a null TypeDef is rejected; it behaves the same as ECouponFilter.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import org.apache.commons.collections.Predicate;

public final class ECouponPredicate implements Predicate {
    private CouponTypeChecker couponTypeChecker;

    public ECouponPredicate(CouponTypeChecker couponTypeChecker) {
        this.couponTypeChecker = couponTypeChecker;
    }

    @Override
    public final boolean evaluate(Object object) {
        ECouponDetail eCouponDetail = (ECouponDetail) object;
        return CouponTypeChecker.isECouponType(eCouponDetail.TypeDef);
    }
}
