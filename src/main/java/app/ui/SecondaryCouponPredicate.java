package app.ui;

import org.apache.commons.collections.Predicate;

/**
 * The second group of a coupon list: every coupon the first group leaves out.
 */
final class SecondaryCouponPredicate implements Predicate {
    private PrimaryCouponPredicate primary;

    SecondaryCouponPredicate(PhpCouponListFragment fragment) {
        this.primary = new PrimaryCouponPredicate(fragment);
    }

    @Override
    public final boolean evaluate(Object object) {
        return !primary.evaluate(object);
    }
}
