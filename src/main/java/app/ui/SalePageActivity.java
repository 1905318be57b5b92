package app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * A sale page (extra com.torlanix.product.extra.salePageData): picture, title and its current
 * prices, loaded through the base screen's chain.
 */
public class SalePageActivity extends SalePageBaseActivity {

    /** What the buy button does. */
    enum BuyType {
        AddToCart,
        BuyNow
    }

    ImageView pictureView;
    TextView titleView;
    TextView priceView;
    TextView suggestPriceView;
    View progressView;
    SessionManager loginManager;
    final SkuQuantityCache skuQuantityCache = new SkuQuantityCache();
    boolean isAnimating;
    boolean animating;
    private BuyType buyType = BuyType.AddToCart;

    static BuyType access$6700(SalePageActivity activity) {
        return activity.buyType;
    }

    /** A failed buy-now falls back to the add-to-cart button. */
    static void access$5000(SalePageActivity activity) {
        activity.buyType = BuyType.AddToCart;
    }

    /** Shows the title as sold out when no SKU has stock left. */
    static void access$7100(SalePageActivity activity) {
        for (SKUPropertySetWithPic sku : activity.skuQuantityCache.skuPropertySets.values()) {
            if (sku.SellingQty > 0) {
                return;
            }
        }
        if (!activity.skuQuantityCache.skuPropertySets.isEmpty()) {
            activity.titleView.setText(activity.getString(R.string.g3_sold_out, activity.titleView.getText()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g3_product_detail);
        pictureView = (ImageView) findViewById(R.id.g3_product_picture);
        titleView = (TextView) findViewById(R.id.g3_product_title);
        priceView = (TextView) findViewById(R.id.g3_product_price);
        suggestPriceView = (TextView) findViewById(R.id.g3_product_suggest_price);
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        SalePageData data = getIntent().getParcelableExtra("com.torlanix.product.extra.salePageData");
        loadSalePage(data.Id);
    }

    @Override
    public void showSalePage(SalePage salePage, ArrayList<LayoutTemplateData> layoutTemplates, SalePageMoreInfo moreInfo,
            SalePageHotList hotList, SalePageRealTimeDatum realTimeDatum) {
        titleView.setText(salePage.data.Title);
        if (salePage.data.TradesOrderListUri != null) {
            View tradesOrder = findViewById(R.id.g3_product_trades_order);
            tradesOrder.setVisibility(View.VISIBLE);
            tradesOrder.setOnClickListener(new TradesOrderClickListener(this, salePage.data));
        }
        if (salePage.data.ImageList != null && !salePage.data.ImageList.isEmpty()) {
            ImageLoader.with(this).load("https:" + salePage.data.ImageList.get(0).PicUrl, pictureView);
        }
        addSubscription(TorlaNixApiClient.fetchSalePagePrice(salePage.data.Id).subscribe(new PriceSubscriber(this)));
    }
}
