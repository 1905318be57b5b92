/*
 * Casts the emitted Object to a ShopIntroduction. isIntroLoaded is set even when the introduction
 * or its entity is null, while the badge update also needs menuAdapter to exist.
 */
package app.ui;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

/**
 * Marks the shop introduction as loaded and updates the e-coupon badge from it.
 */
final class ShopIntroductionSubscriber extends BaseSubscriber {
    private SideBarFragment fragment;

    ShopIntroductionSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        ShopIntroduction introduction = (ShopIntroduction) o;
        this.fragment.isIntroLoaded = true;
        if (introduction != null && introduction.ShopIntroduceEntity_2 != null && this.fragment.menuAdapter != null) {
            this.fragment.updateECouponBadge(introduction);
        }
    }
}
