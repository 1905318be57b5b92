/*
 * Commons Collections predicate that accepts an ECouponShopECoupon whose ECouponList holds at
 * least one coupon; an argument of any other type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

import org.apache.commons.collections.Predicate;

public final class ECouponNotEmptyPredicate implements Predicate
{
    public ECouponNotEmptyPredicate(CouponTypeChecker owner)
    {
        this.owner = owner;
    }

    private CouponTypeChecker owner;

    @Override
    public final boolean evaluate(Object arg)
    {
        return ((ECouponShopECoupon) arg).ECouponList.size() > 0;
    }
}
