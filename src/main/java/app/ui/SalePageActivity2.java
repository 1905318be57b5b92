/*
 * Screen showing a sale page's image, title, prices and shipping details. onCreate binds the
 * layout and reads the SalePage extra. onResume requests shop shipping while dataLoaded is false
 * and shows the progress bar. showSalePage fills the views from sale page data and shipping, and
 * builds a ShippingInfoView in the item container. All subscriptions live in one
 * CompositeSubscription that onStop clears, so each stop drops any pending request.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class SalePageActivity2 extends BaseActivity
{

    private static final byte[] scrambledBytes = {84, -90, -94, 72, -3, 4, 5, -6, 3};
    private final String tag = getClass().getSimpleName();
    /**
     * Created in the constructor and reused: clear unsubscribes the current entries but leaves the
     * composite usable for the next onResume.
     */
    private CompositeSubscription subscriptions;
    LinearLayout itemContainer;
    ProgressBar progressBar;
    RelativeLayout contentLayout;
    SalePage salePage;
    boolean dataLoaded;

    public SalePageActivity2()
    {
        this.subscriptions = new CompositeSubscription();
        dataLoaded = false;
    }

    static void showSalePage(SalePageActivity2 activity, SalePageData data, ShopShipping shipping)
    {
        ImageView imageView = (ImageView) activity.contentLayout.findViewById(R.id.sale_page_image);
        if (data.ImageList.size() > 0)
        {
            ImageLoader.with(activity)
                             .load("https:" + data.ImageList.get(0).PicUrl + ".png", imageView);
        }
        TextView titleView = (TextView) activity.contentLayout.findViewById(R.id.sale_page_title);
        titleView.setText(data.Title);
        TextStyleHelper.apply(titleView);
        ((LinearLayout) activity.contentLayout.findViewById(R.id.sale_page_tag_layout)).removeAllViews();
        // The tag row is emptied on every call, so no tags from an earlier call remain. The prices
        // are then shown with the currency symbol before each formatted value.
        activity.contentLayout.findViewById(R.id.sale_page_price_layout).setVisibility(View.VISIBLE);
        ((TextView) activity.contentLayout.findViewById(R.id.sale_page_suggest_price))
                .setText(activity.getString(R.string.suggest_price_label) + activity.getString(R.string.currency_symbol)
                        + PriceFormatter.format(data.SuggestPrice));
        ((TextView) activity.contentLayout.findViewById(R.id.sale_page_price))
                .setText(activity.getString(R.string.currency_symbol) + PriceFormatter.format(data.Price));
        ShippingInfoView shippingView = new ShippingInfoView(activity.itemContainer, activity,
                new SalePageInfo(data));
        shippingView.init();
        shippingView.bindShipping(shipping);
    }

    // always marks the data as loaded, whatever the flag passed in
    static boolean markDataLoaded(SalePageActivity2 activity, boolean loaded)
    {
        activity.dataLoaded = true;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_product_page_activity);
        contentLayout =
                (RelativeLayout) findViewById(R.id.main_product_page_layout);
        itemContainer =
                (LinearLayout) findViewById(R.id.main_product_page_container);
        progressBar =
                (ProgressBar) findViewById(R.id.main_progress_loading);
        // getExtras must not be null here; a missing salePage extra only leaves salePage null.
        salePage = getIntent().getExtras()
                              .getParcelable(
                                      "com.torlanix.product.extra.salePage");
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            // Only custom display is enabled, so the custom title set next stands in place of the
            // default title and home button.
            getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            DialogHelper.setCustomTitle(getString(R.string.shipping_info), this);
            initToolbar(toolbar);
            TorlaNixApplication.getAppResources();
            TorlaNixApplication.getAppResources();
            toolbar.setBackgroundColor(Color.BLACK);
            toolbar.setTitleTextColor(Color.BLACK);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Fetches only while dataLoaded is false, so resumes after markDataLoaded has run do not
        // request again.
        if (!dataLoaded) {
            // The first argument is fixed at 854, and the second is produced by unscramble and
            // interned.
            subscriptions.add(TorlaNixApiClient.fetchShopShipping(854,
                    unscramble((short) 0, (byte) 0, 0).intern())
                                             .subscribe(new ShopShippingSubscriber(this)));
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** A shipping request still pending is dropped; onResume sends it again while dataLoaded is false. */
    @Override
    protected void onStop()
    {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        AnalyticsHelper.setScreenName(getString(R.string.shipping_info));
        AnalyticsHelper.sendScreenView();
    }

    // rebuilds a six-character string from the embedded byte table
    private static String unscramble(short s, byte b, int i)
    {
        int index = 0;
        byte[] source;
        int value;
        int offset;
        byte[] output;
        try {
            source = scrambledBytes;
            value = 0 + 50;
            offset = 3;
            output = new byte[6];
        } catch (Exception e) {
            throw e;
        }
        // Output starts at 50. Each later byte adds the next table byte, from index 4 through 8,
        // minus one. That gives six bytes from five table reads.
        while (true) {
            output[index] = (byte) value;
            if (++index == 6) {
                // new String(bytes, 0) uses zero as the high byte, so each char is the byte value
                // read as unsigned.
                return new String(output, 0);
            }
            offset++;
            value = source[offset] + value - 1;
        }
    }
}
