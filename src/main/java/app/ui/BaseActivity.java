package app.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of the app's Activities.
 */
public class BaseActivity extends AppCompatActivity {
    private MenuUtil.MenuBuilder hostMenu;

    /**
     * Shows the toolbar's up arrow; tapping it acts as the back key.
     */
    protected void initToolbar(Toolbar toolbar) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The host toolbar's search and cart items; the pages it shows hide them through their
     * MenuHandle or MenuController's helper.
     */
    protected final void inflateHostMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_content_redirect, menu);
        // The host menu counts the cart now and again at each ShoppingCartCountEvent, until the
        // page goes or makes its menu again.
        unregisterHostMenu();
        hostMenu = new MenuUtil.MenuBuilder(menu);
        MenuController.getInstance().menuHelper = hostMenu;
        EventBus.getDefault().register(hostMenu, false, 0);
        hostMenu.refresh();
    }

    private void unregisterHostMenu() {
        if (hostMenu != null) {
            EventBus.getDefault().unregister(hostMenu);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterHostMenu();
        super.onDestroy();
    }

    /** Back on a page, its toolbar counts the cart again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.base_menu_search) {
            ActivityNavigator.openSearchView(this, "");
            return true;
        }
        if (item.getItemId() == R.id.base_menu_cart) {
            ActivityNavigator.openCartPage(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
