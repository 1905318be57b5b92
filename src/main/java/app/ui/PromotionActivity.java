/*
 * Hosts a promotion page. It reads the promotion id and the shopping-cart flag from the launching
 * Intent, requests the promotion detail for PromotionDetailSubscriber, and holds that request in a
 * CompositeSubscription. EventBus registration spans onStart to onStop, and onStop also drops any
 * pending request. onRestart sends the request again while no fragment fills main_container. The
 * Tintable callbacks fade the toolbar with scroll progress, and back presses go first to a
 * fragment that handles them.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.LinearLayout;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class PromotionActivity extends BaseActivity implements Tintable {
    private MenuUtil.MenuBuilder menuHelper;
    private Toolbar toolbar;
    private LinearLayout rootLayout;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    boolean isShoppingCart;
    int promotionId;

    /**
     * 條件為總金額或總件數, 且折扣為折價或折數
     */
    static boolean isTotalDiscountPromotion(PromotionActivity activity, String conditionType, String discountType) {
        // True only for these four pairs, for example ("TotalQtyV2", "DiscountRate"). A null or
        // unknown value gives false, because equals is called on the literals.
        return ("TotalPriceV2".equals(conditionType) && "DiscountPrice".equals(discountType))
                || ("TotalPriceV2".equals(conditionType) && "DiscountRate".equals(discountType))
                || ("TotalQtyV2".equals(conditionType) && "DiscountPrice".equals(discountType))
                || ("TotalQtyV2".equals(conditionType) && "DiscountRate".equals(discountType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);

        toolbar = (Toolbar) findViewById(R.id.promotion_toolbar);
        toolbar.setTitle("");
        rootLayout = (LinearLayout) findViewById(R.id.promotion_root_layout);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Defaults to false when the extra is absent.
        this.isShoppingCart = this.getIntent().getBooleanExtra("promoteactivity.isshoppingcart",
                false);
        // Defaults to 0 when the extra is absent, and that 0 is what gets requested.
        this.promotionId = this.getIntent().getIntExtra("promoteactivity.promotionid", 0);

        // Held in the composite so onStop can cancel the request; onRestart sends it again.
        subscriptions.add(TorlaNixApiClient.fetchPromotionDetailV2(this.promotionId)
                .subscribe(new PromotionDetailSubscriber(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.promotion, menu);
        // Stays null until the menu is built, hence the null checks in onResume and the event
        // handler.
        menuHelper = new MenuUtil.MenuBuilder(menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the activity is started.
        EventBus.getDefault().register(this, false, 0);
    }

    /** A detail request that onStop dropped before its answer came is sent again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // No fragment in main_container is taken to mean the detail has not been shown yet.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            subscriptions.add(TorlaNixApiClient.fetchPromotionDetailV2(this.promotionId)
                    .subscribe(new PromotionDetailSubscriber(this)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (menuHelper != null) {
            menuHelper.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // clear unsubscribes every held request but leaves the composite usable for onRestart.
        subscriptions.clear();
    }

    @Override
    public final void setColor(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    @Override
    public final void setColorAt(int position, @ColorInt int color) {
        toolbar.setBackgroundColor(CookieHeaderInterceptor.applyAlpha(0.0f, color));
    }

    @Override
    public final void setIconRes(@DrawableRes int resId) {
        rootLayout.setBackgroundResource(R.drawable.bg_promotion);
    }

    @Override
    public final int getColor() {
        return toolbar.getHeight();
    }

    @Override
    public final void setProgress(float progress) {

        ToolbarTheme.getInstance();

        int height = toolbar.getHeight();

        // Height is 0 before layout, which gives 0. For example, height 200 and progress 50 give
        // 0.25, while progress 300 gives 1.5, clamped to 1.0.
        float fraction = height == 0 ? 0 : (progress / height);

        if (fraction > 1.0f) {
            fraction = 1.0f;
        } else if (fraction < 0.0f) {
            fraction = 0.0f;
        }

        ToolbarTheme.getInstance();
        // The background (opaque black base) and the title (white base) use the same fraction, so
        // they fade together.
        toolbar.setBackgroundColor(
                CookieHeaderInterceptor.applyAlpha(fraction, 0xFF << 24)
        );

        toolbar.setTitleTextColor(
                CookieHeaderInterceptor.applyAlpha(fraction, 0xFFFFFFFF)
        );
    }

    public void onEventMainThread(ShoppingCartCountEvent event) {
        if (menuHelper != null) {
            menuHelper.refresh();
        } else {
            DialogUtils.dismissAll();
        }
    }

    @Override
    public void onBackPressed() {

        Fragment frag = getSupportFragmentManager()
                .findFragmentById(R.id.main_container);

        // A fragment that handles the back press and returns true stops it here; otherwise the
        // default handling runs.
        if (frag != null
                && frag instanceof BackPressHandler
                && ((BackPressHandler)frag).onBackPressed()) {

            return;

        }

        super.onBackPressed();
    }
}
