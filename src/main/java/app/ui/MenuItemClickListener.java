/*
 * Forwards a click on a menu item's action view to the fragment's onOptionsItemSelected, passing
 * that item, so the click is handled like a normal selection.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    private ShoppingCartECouponFragment fragment;
    private MenuItem item;

    MenuItemClickListener(ShoppingCartECouponFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        fragment.onOptionsItemSelected(item);
    }
}
