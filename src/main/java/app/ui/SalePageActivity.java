/*
 * Shows one sale page and lets the member buy it. onCreate finds the views and calls loadSalePage
 * with the page id. showSalePage, given the loaded data, fills the header, ads and sections,
 * refills skuQuantityCache and starts the price and stock requests. skuQuantityCache, qty and the
 * checked radio button are shared by showStock, showSkuOptions, setQty and addToCart, and the
 * checked button's id is the SKU id sent to the cart. The buy panel opens over the buy bar and
 * closes after a successful add; the back key closes it first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.product.productplus.stickytab.StickyTab;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * The product page of a sale page, opened with its id (the extras of
 * ProductDetailFragment.newInstance) or its data (com.torlanix.product.extra.salePageData), and
 * loaded through the base screen's chain: pictures, title, real-time status, prices, pay types,
 * the promotions and e-coupons that apply, shipping, ads, the description and hot list sections
 * with their tabs, and the buy panel (SKU, quantity, cart) with favourites. Each page shown goes
 * to the end of the browsing history.
 */
public class SalePageActivity extends SalePageBaseActivity implements View.OnClickListener,
        StickyTab.OnTabClickListener {

    /** What the buy button does. */
    enum BuyType {
        AddToCart,
        BuyNow
    }

    ViewPager pictureView;
    TextView titleView;
    TextView statusView;
    TextView priceView;
    TextView suggestPriceView;
    LinearLayout adsView;
    View progressView;
    View buyBar;
    View buyPanel;
    RadioGroup skuOptions;
    TextView qtyView;
    StickyRecycler sections;
    private View header;
    private View hotView;
    SessionManager loginManager;
    /**
     * Maps each SKU id to its property set. Each showSalePage refills it, and showSkuOptions,
     * setQty and showStock all read it.
     */
    final SkuQuantityCache skuQuantityCache = new SkuQuantityCache();
    /** The buy panel is open: set as its animation starts, cleared when it closes. */
    boolean isAnimating;
    /** The page is sliding out before it finishes. */
    boolean animating;
    /**
     * Starts at 1; setQty keeps it between 1 and the chosen SKU's limit.
     */
    int qty = 1;
    private BuyType buyType = BuyType.AddToCart;

    /**
     * Lets classes outside read the private buy type.
     */
    static BuyType getBuyType(SalePageActivity activity) {
        return activity.buyType;
    }

    /** A failed buy-now falls back to the add-to-cart button. */
    static void resetBuyType(SalePageActivity activity) {
        activity.buyType = BuyType.AddToCart;
    }

    /**
     * Shows the SKUs' stock as now known; the page is sold out when its status says so or no SKU
     * has stock left, and then it cannot be put into the cart.
     */
    static void showStock(SalePageActivity activity) {
        // The options are rebuilt first, so the quantity is bounded again before the texts change.
        activity.showSkuOptions();
        boolean soldOut = "SoldOut".equals(activity.salePage.data.StatusDef);
        // noStock starts true only when the cache has SKUs, and it stays true when none has
        // SellingQty above 0. Stocks of 0 and 3 give false, 0 and 0 give true, and an empty cache
        // gives false.
        boolean noStock = !activity.skuQuantityCache.skuPropertySets.isEmpty();
        for (SKUPropertySetWithPic sku : activity.skuQuantityCache.skuPropertySets.values()) {
            if (sku.SellingQty > 0) {
                noStock = false;
            }
        }
        String title = activity.salePage.data.Title;
        // Only noStock puts the sold-out wording in the title; the status text and the add-to-cart
        // button react to either a SoldOut status or noStock.
        activity.titleView.setText(noStock ? activity.getString(R.string.g3_sold_out, title) : title);
        activity.statusView.setText(soldOut || noStock ? R.string.sale_page_status_sold_out : R.string.sale_page_status_selling);
        activity.findViewById(R.id.sale_page_add_to_cart).setEnabled(!soldOut && !noStock);
    }

    /** Opens the product page of the sale page with the given id. */
    static void start(Context context, int salePageId) {
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.activity_slide_in_from_right;
        launcher.exitAnim = R.anim.alpha_none;
        launcher.targetClass = SalePageActivity.class;
        launcher.extras = ProductDetailFragment.newInstance(salePageId, -1, PageType.Shop, null);
        launcher.start(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_page_activity);
        loginManager = SessionManager.getInstance(this);
        sections = (StickyRecycler) findViewById(R.id.sale_page_sections);
        sections.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with sections as parent but not attached, so it gets the list's layout params;
        // showSections later adds it as the first section.
        header = getLayoutInflater().inflate(R.layout.sale_page_header, sections, false);
        pictureView = (ViewPager) header.findViewById(R.id.sale_page_pictures);
        titleView = (TextView) header.findViewById(R.id.g3_product_title);
        statusView = (TextView) header.findViewById(R.id.sale_page_status);
        priceView = (TextView) header.findViewById(R.id.g3_product_price);
        suggestPriceView = (TextView) header.findViewById(R.id.g3_product_suggest_price);
        // OR-ing the flag adds the strike-through while keeping the view's other paint flags.
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // This view holds the ads and the hot list, and it becomes the last section.
        hotView = getLayoutInflater().inflate(R.layout.sale_page_hot_list, sections, false);
        adsView = (LinearLayout) hotView.findViewById(R.id.sale_page_ads);
        progressView = findViewById(R.id.sale_page_progress);
        buyBar = findViewById(R.id.sale_page_buy_bar);
        buyPanel = findViewById(R.id.sale_page_buy_panel);
        skuOptions = (RadioGroup) findViewById(R.id.sale_page_sku_options);
        qtyView = (TextView) findViewById(R.id.sale_page_qty);
        // One listener serves these six buttons, and onClick tells them apart by id.
        for (View button : Arrays.<View>asList(header.findViewById(R.id.sale_page_shipping), findViewById(R.id.sale_page_favourite),
                findViewById(R.id.sale_page_add_to_cart), findViewById(R.id.sale_page_qty_minus),
                findViewById(R.id.sale_page_qty_plus), findViewById(R.id.sale_page_buy_confirm))) {
            button.setOnClickListener(this);
        }
        SalePageData data = getIntent().getParcelableExtra("com.torlanix.product.extra.salePageData");
        // Page data in the extras takes precedence; otherwise the id extra is used, or 0 when it
        // is absent.
        loadSalePage(data != null ? data.Id : getIntent().getIntExtra(ProductDetailFragment.EXTRA_SALE_PAGE_ID, 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between start and stop, so hot list taps reach onEventMainThread only
        // while the page is visible.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showSalePage(SalePage salePage, ArrayList<LayoutTemplateData> layoutTemplates, SalePageMoreInfo moreInfo,
            SalePageHotList hotList, SalePageRealTimeDatum realTimeDatum) {
        SalePageData data = salePage.data;
        MessageHelper.showMessage(data.Title, this);
        // The trades order link is made visible only when its URI is present.
        if (data.TradesOrderListUri != null) {
            View tradesOrder = header.findViewById(R.id.g3_product_trades_order);
            tradesOrder.setVisibility(View.VISIBLE);
            tradesOrder.setOnClickListener(new TradesOrderClickListener(this, data));
        }
        ((PayTypeIconsView) header.findViewById(R.id.sale_page_pay_types)).showPayTypes(data);
        new CouponPromotionBuilder().buildPromotionItems((IndicatorView) header.findViewById(R.id.sale_page_promotions), data, this);
        ArrayList<String> pictures = new ArrayList<>();
        // A missing image list gives an empty gallery.
        for (SalePageImage image : data.ImageList != null ? data.ImageList : new ArrayList<SalePageImage>()) {
            pictures.add(image.PicUrl);
        }
        GalleryPagerAdapter gallery = new GalleryPagerAdapter(this, new GalleryItemListener(pictures));
        gallery.getItems().addAll(pictures);
        pictureView.setAdapter(gallery);
        // Old ads are removed so that a second load does not add them twice.
        adsView.removeAllViews();
        for (final LayoutTemplateData ad : layoutTemplates != null ? layoutTemplates : new ArrayList<LayoutTemplateData>()) {
            ImageView adView = new ImageView(this);
            adView.setAdjustViewBounds(true);
            // The formatted picture path gets the https: scheme put in front before loading.
            ImageLoader.with(this).load("https:" + DialogUtils.formatImageUrl(ad.PicturePath.FullUrl), adView);
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each ad runs the action built from its own template when tapped.
                    LayoutTemplateActionFactory.from(SalePageActivity.this).createAction(ad, 854).execute(SalePageActivity.this);
                }
            });
            adsView.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The cache is rebuilt from this page's SKUs; if a SKU id repeats, the last entry is kept.
        skuQuantityCache.skuPropertySets.clear();
        if (data.SKUPropertySetList != null) {
            for (SKUPropertySetWithPic sku : data.SKUPropertySetList) {
                skuQuantityCache.skuPropertySets.put(sku.SaleProductSKUId, sku);
            }
        }
        // Stock is first shown from the SellingQty that came with the page data, before the stock
        // request below answers.
        showStock(this);
        showSections(moreInfo, hotList);
        addSubscription(TorlaNixApiClient.fetchSalePagePrice(data.Id).subscribe(new PriceSubscriber(this)));
        loadSellingQty();
        recordBrowse(data.Id);
    }

    /** The sections below the header: tabs, the description (HTML), the hot list with the ads. */
    private void showSections(SalePageMoreInfo moreInfo, SalePageHotList hotList) {
        // The numbers 2 and 3 equal the positions of the description and the hot list in the
        // section list built below.
        List<ProductDetailFragment.ProductTabItem> tabs = Arrays.asList(
                new ProductDetailFragment.ProductTabItem(getString(R.string.sale_page_tab_description), 2),
                new ProductDetailFragment.ProductTabItem(getString(R.string.sale_page_tab_hot), 3));
        StickyTabHolder tabHolder = new StickyTabHolder(this,
                getLayoutInflater().inflate(R.layout.sale_page_tabs, sections, false), sections, tabs, this);
        WebTabHolder description = new WebTabHolder(this, getLayoutInflater().inflate(R.layout.layout_web, sections, false), true);
        // The web section is given the list it sits in.
        description.setRecyclerView(sections);
        ContentItem html = new ContentItem();
        // Without a description an empty page is shown instead.
        html.html = moreInfo != null && moreInfo.Description != null ? moreInfo.Description : "";
        RecyclerView hotListView = (RecyclerView) hotView.findViewById(R.id.sale_page_hot_list);
        hotListView.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is off, so the two-column grid scrolls with the outer list rather than
        // on its own.
        hotListView.setNestedScrollingEnabled(false);
        SalePageCategoryAdapter hotAdapter = new SalePageCategoryAdapter();
        if (hotList != null && hotList.data != null) {
            hotAdapter.salePages.addAll(hotList.data);
        }
        hotListView.setAdapter(hotAdapter);
        // Four sections in order: header, tabs, description and hot list. The models list runs in
        // step with them, and only the description has a model, its HTML.
        sections.setAdapter(new SectionAdapter(
                Arrays.<StickyTabBase>asList(new StickyTabBase(this, header) {
                }, tabHolder, description, new StickyTabBase(this, hotView) {
                }), Arrays.<Object>asList(null, null, html, null)));
    }

    /** Asks for the stock left of the page's SKUs; SellingQtySubscriber shows it. */
    void loadSellingQty() {
        // The stock is asked for this one page id, wrapped in a list.
        addSubscription(TorlaNixApiClient.fetchSellingQtyListNew(new ArrayList<>(Arrays.asList(salePage.data.Id)))
                .subscribe(new SellingQtySubscriber(this)));
    }

    /**
     * One choice a SKU, with its stock; a SKU without stock cannot be chosen. Choosing one bounds
     * the quantity anew.
     */
    void showSkuOptions() {
        // The checked SKU id is saved, since rebuilding the buttons clears the choice.
        int checked = skuOptions.getCheckedRadioButtonId();
        // The listener is removed while rebuilding, so clearing and re-checking do not call setQty
        // at each step.
        skuOptions.setOnCheckedChangeListener(null);
        skuOptions.clearCheck();
        skuOptions.removeAllViews();
        for (SKUPropertySetWithPic sku : skuQuantityCache.skuPropertySets.values()) {
            RadioButton option = new RadioButton(this);
            // The SKU id doubles as the button id, so getCheckedRadioButtonId returns the SKU id
            // that setQty and addToCart use.
            option.setId(sku.SaleProductSKUId);
            option.setText(getString(R.string.sale_page_sku_left, sku.PropertyNameSet, sku.SellingQty));
            option.setEnabled(sku.SellingQty > 0);
            skuOptions.addView(option);
            // The old choice survives only if that SKU still has stock; otherwise nothing is
            // checked.
            if (sku.SaleProductSKUId == checked && sku.SellingQty > 0) {
                option.setChecked(true);
            }
        }
        skuOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setQty(qty);
            }
        });
        // Once the options are rebuilt, the quantity is bounded by the new stock.
        setQty(qty);
    }

    /** The quantity, from 1 up to what the chosen SKU allows (its stock and per-order cap). */
    void setQty(int wanted) {
        // With nothing checked, RadioGroup gives -1 and the cache's limit for that id applies.
        int most = skuQuantityCache.getAvailableQty(skuOptions.getCheckedRadioButtonId());
        // The lower bound wins: wanted 5 with a limit of 3 gives 3, wanted 0 gives 1, and a limit
        // of 0 still gives 1.
        qty = Math.max(1, Math.min(wanted, most));
        qtyView.setText(String.valueOf(qty));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sale_page_add_to_cart) {
            openBuyPanel();
        } else if (id == R.id.sale_page_buy_confirm) {
            addToCart();
        } else if (id == R.id.sale_page_qty_minus) {
            setQty(qty - 1);
        } else if (id == R.id.sale_page_qty_plus) {
            setQty(qty + 1);
        } else if (id == R.id.sale_page_favourite) {
            // Adds the page to the favourites; on success a toast shows and a plain string event
            // is posted on the bus.
            addSubscription(TorlaNixApiClient.insertTraceSalePageItem(salePage.data.Id, 0).subscribe(new BaseSubscriber<String>() {
                @Override
                public void onNext(String answer) {
                    Toast.makeText(SalePageActivity.this, R.string.sale_page_favourite_added, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                }
            }));
        } else if (id == R.id.sale_page_shipping) {
            // The shipping button opens SalePageActivity2 with the whole sale page object.
            Intent intent = new Intent(this, SalePageActivity2.class);
            intent.putExtra("com.torlanix.product.extra.salePage", salePage);
            startActivity(intent);
        }
    }

    /** The buy panel slides up over the buy bar. */
    void openBuyPanel() {
        // INVISIBLE keeps the buy bar's space in the layout, unlike GONE.
        buyBar.setVisibility(View.INVISIBLE);
        buyPanel.setVisibility(View.VISIBLE);
        // The panel starts a third of the screen height below its place, for example 640 px on a
        // 1920 px screen, and rises to 0 in 150 ms; AnimationStartListener then marks it as open.
        buyPanel.setTranslationY(getResources().getDisplayMetrics().heightPixels / 3f);
        buyPanel.animate().translationY(0).setDuration(150).setListener(new AnimationStartListener(this)).start();
    }

    void closeBuyPanel() {
        // Clearing the flag makes the next back press slide the page out instead.
        isAnimating = false;
        buyPanel.setVisibility(View.GONE);
        buyBar.setVisibility(View.VISIBLE);
    }

    /** Puts the chosen SKU and quantity into the cart; the stock shown is asked for again. */
    void addToCart() {
        // The progress shows until the answer arrives. AddToCartResultSubscriber reaches this
        // activity through ParentHolder, and its RetryAfterLoginCallback runs addToCart again
        // after a renewed login, with the same SKU and qty.
        progressView.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.addToShoppingCart(854, salePage.data.Id, skuOptions.getCheckedRadioButtonId(), qty)
                .doOnNext(new Action1<ReturnCode>() {
                    @Override
                    public void call(ReturnCode returnCode) {
                        // Only API0001 closes the panel and posts the cart count event; the stock
                        // is asked for again whatever the return code.
                        if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                            closeBuyPanel();
                            EventBus.getDefault().post(new ShoppingCartCountEvent());
                        }
                        loadSellingQty();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error only the progress is hidden here, and the panel stays open.
                        progressView.setVisibility(View.GONE);
                    }
                }).subscribe(new AddToCartResultSubscriber(new ParentHolder(this))));
    }

    /** Back closes the open buy panel first; else the page slides out and then finishes. */
    @Override
    public void onBackPressed() {
        // isAnimating means the buy panel is open, so back closes the panel and the page stays.
        if (isAnimating) {
            closeBuyPanel();
        } else if (!animating) {
            // animating blocks a second slide-out while the first runs;
            // FinishOnAnimationEndListener ends the page once the content has moved its full width
            // to the right in 150 ms.
            animating = true;
            View content = findViewById(android.R.id.content);
            content.animate().translationX(content.getWidth()).setDuration(150)
                    .setListener(new FinishOnAnimationEndListener(this)).start();
        }
    }

    /**
     * A tab tap scrolls its section to the top of the list.
     */
    @Override
    public void onTabClick(int position) {
        ((LinearLayoutManager) sections.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** A tile of the hot list opens its product page. */
    public void onEventMainThread(SalePageListClickEvent event) {
        // The tapped tile opens a new instance of this page for its id, on top of this one.
        start(this, event.getSalePageShort().SalePageId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_page, menu);
        return true;
    }

    /** The share item hands the sale page to the share dialog. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share does nothing until the page has loaded; after that it is handled here.
        if (item.getItemId() == R.id.sale_page_menu_share && salePage != null) {
            new ShareDialog(this).show(salePage);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The browsing history: a comma list of ids, oldest first; a page seen again moves to the end. */
    private void recordBrowse(int salePageId) {
        SettingsHelper settings = new SettingsHelper(this);
        StringBuilder record = new StringBuilder();
        // An empty stored value splits into one empty entry, which is skipped. Stored 12,7,30 with
        // id 7 becomes 12,30,7, and id 9 gives 12,7,30,9.
        for (String id : settings.preferences.getString("com.torlanix.browse.record", "").split(",")) {
            if (!id.trim().isEmpty() && !id.trim().equals(String.valueOf(salePageId))) {
                record.append(id.trim()).append(',');
            }
        }
        settings.preferences.edit().putString("com.torlanix.browse.record", record.append(salePageId).toString()).apply();
    }

    /** The page's sections, each served by its own holder with its own data. */
    static final class SectionAdapter extends RecyclerView.Adapter<StickyTabBase> {
        /**
         * holders and models are parallel lists indexed by section position.
         */
        private final List<StickyTabBase> holders;
        private final List<Object> models;

        SectionAdapter(List<StickyTabBase> holders, List<Object> models) {
            this.holders = holders;
            this.models = models;
        }

        @Override
        public int getItemCount() {
            return holders.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so every section gets its own holder from
            // holders.
            return position;
        }

        @Override
        public StickyTabBase onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder at that index builds the view holder with its model.
            return holders.get(viewType).createHolder(parent, viewType, models.get(viewType));
        }

        @Override
        public void onBindViewHolder(StickyTabBase holder, int position) {
            holder.bind(models.get(position), position);
        }
    }
}
