package app.ui;

/** Marks the first-download e-coupon search in SideBarFragment.updateECouponBadge. */
final class ECouponFinder {
}
