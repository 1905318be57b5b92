package app.ui;

import android.os.Bundle;

/** The e-coupon row; MenuManager finds it by this type. */
public final class MenuItemECoupon extends MenuItemWithFragment {
    public MenuItemECoupon(String title, int drawable, String navigateName, Bundle bundle) {
        super(title, drawable, navigateName, bundle);
    }
}
