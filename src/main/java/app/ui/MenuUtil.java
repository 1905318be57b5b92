package app.ui;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuUtil {

    /**
     * Acts on the items R.id.base_menu_search and R.id.base_menu_cart when the menu holds them.
     */
    public static final class MenuBuilder implements MenuHandle, MenuController.MenuHelper {
        private final Menu menu;

        public MenuBuilder(Menu menu) {
            this.menu = menu;
        }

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

        /** Shows the cart item again after the cart changed. */
        public final void refresh() {
            setVisible(R.id.base_menu_cart, true);
        }

        private void setVisible(int id, boolean visible) {
            MenuItem item = menu.findItem(id);
            if (item != null) {
                item.setVisible(visible);
            }
        }
    }
}
