/*
 * Shows or hides the host menu's search and cart items, and refreshes the cart item's title with
 * the cart's item count. The menu is captured when MenuBuilder is built, and every change looks
 * its item up again by id, so a menu without an item is left as it is. When the cart changes,
 * onEventMainThread runs refresh again.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonParser;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class MenuUtil {

    /**
     * Acts on the items R.id.base_menu_search and R.id.base_menu_cart when the menu holds them.
     */
    public static final class MenuBuilder implements MenuHandle, MenuController.MenuHelper {
        private final Menu menu;

        public MenuBuilder(Menu menu) {
            this.menu = menu;
        }

        /**
         * Both flags are applied on every call, so a false flag hides an item that an earlier call
         * had shown.
         */
        @Override
        public final void configure(boolean showSearch, boolean showCart) {
            setVisible(R.id.base_menu_search, showSearch);
            setVisible(R.id.base_menu_cart, showCart);
        }

        @Override
        public final void hideSearch() {
            setVisible(R.id.base_menu_search, false);
        }

        /** The host menu has no share item. */
        @Override
        public final void hideShare() {
        }

        @Override
        public final void hideCart() {
            setVisible(R.id.base_menu_cart, false);
        }

        /** Shows the cart item again after the cart changed, with the cart's item count. */
        public final void refresh() {
            // The cart item is made visible before it is looked up; when the menu has no cart
            // item, refresh changes nothing and makes no request.
            setVisible(R.id.base_menu_cart, true);
            final MenuItem cart = menu.findItem(R.id.base_menu_cart);
            if (cart == null) {
                return;
            }
            // The title is set later, when the reply arrives, on the item that was found before
            // the request was sent.
            TorlaNixApiClient.fetchShoppingCartItemCount(854).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onNext(String json) {
                    // The count is read from the reply's "Data" field: 3 gives the title followed
                    // by " (3)", and 0 leaves the plain title.
                    int count = new JsonParser().parse(json).getAsJsonObject().get("Data").getAsInt();
                    String title = TorlaNixApplication.getInstance().getString(R.string.base_menu_cart);
                    cart.setTitle(count > 0 ? title + " (" + count + ")" : title);
                }
            });
        }

        /**
         * Receives a ShoppingCartCountEvent and runs the full refresh, so the count is fetched
         * again and not taken from the event.
         */
        public void onEventMainThread(ShoppingCartCountEvent event) {
            refresh();
        }

        private void setVisible(int id, boolean visible) {
            MenuItem item = menu.findItem(id);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }
}
