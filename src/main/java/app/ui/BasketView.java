/*
 * Keeps the chosen sale pages in basketState's Basket and lists them in a horizontal RecyclerView.
 * After every change, refresh recounts the entries, blanks the price and, once setupData has made
 * the presenter, sends the whole basket as JSON to BasketRepository. onDataLoaded then writes the
 * server's totals. Removal runs through the item listener, which is expected to call removeItem
 * and sync the promotion list. Checkout runs through BasketCheckoutClickListener with the same
 * presenter.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

/**
 * The basket at the foot of a promotion page: the sale pages chosen there, their count, the price
 * the server calculates for them and a button that puts them all into the shopping cart.
 */
public class BasketView extends LinearLayout implements DataCallback {
    final BasketState basketState = new BasketState();
    private final ItemAdapter itemAdapter = new ItemAdapter();
    private final TextView countText;
    private final TextView priceText;
    private final View loading;
    private final View checkoutButton;
    private BasketItemViewHolder.Listener itemListener;
    private BasketPresenter presenter;

    public BasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(context).inflate(R.layout.g2_basket_view, this, true);
        RecyclerView list = (RecyclerView) findViewById(R.id.g2_basket_list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(itemAdapter);
        countText = (TextView) findViewById(R.id.g2_basket_count);
        priceText = (TextView) findViewById(R.id.g2_basket_price);
        loading = findViewById(R.id.g2_basket_loading);
        checkoutButton = findViewById(R.id.g2_basket_checkout);
        // The presenter is still null here, so this only shows a count of zero and requests no
        // price.
        refresh();
    }

    /**
     * Until this runs, refresh recounts the basket but fetches no price. The promotion id is set
     * first so every later request carries it.
     */
    public void setupData(FragmentActivity activity, int promotionId, int shopId, boolean fromShoppingCart) {
        basketState.basket.setPromotionId(promotionId);
        presenter = new BasketPresenter(activity, this);
        checkoutButton.setOnClickListener(new BasketCheckoutClickListener(presenter));
    }

    /**
     * ItemAdapter hands the listener to each holder when the holder is created, so holders made
     * before this call keep the old value. removeChosen calls the listener without a check.
     */
    public void setOnBasketItemClickListener(BasketItemViewHolder.Listener listener) {
        this.itemListener = listener;
    }

    /**
     * Puts the chosen SKU and quantity of the sale item into the basket.
     */
    public void updateSku(SaleItem saleItem, int promotionId, int skuId, int qty, String skuPropertyName) {
        String title = saleItem.salePage.getTitle();
        // Each call appends a new entry, even for a sale page already in the basket. The title
        // gets the SKU's name when there is one: "Tea" with "Large" becomes "Tea Large", and with
        // null it stays "Tea".
        basketState.basket.getSalePageList().add(new BasicBasketSalePageList(
                saleItem.salePage.getSalePageId(), skuId, qty,
                skuPropertyName == null ? title : title + " " + skuPropertyName));
        refresh();
    }

    /** Takes the sale page at the position out of the basket. */
    public void removeItem(int position) {
        // The position must be a current index of the sale page list.
        basketState.basket.getSalePageList().remove(position);
        refresh();
    }

    /** Takes the first entry of the sale page out, as its remove button would. */
    void removeChosen(BasicBasketSalePageList salePage) {
        // indexOf picks the first entry equal to salePage, so when an entry appears twice, the
        // earlier one is removed.
        itemListener.onItemRemove(salePage.getSalePageId(), salePage.getSaleProductSKUId(),
                basketState.basket.getSalePageList().indexOf(salePage));
    }

    void trackClick(String action) {
        AnalyticsHelper.trackEvent(getContext().getString(R.string.promotion), action);
    }

    void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /** The server's price of the basket. */
    @Override
    public void onDataLoaded(Basket basket) {
        // With an empty basket the price stays blank. A reply that lands after the last entry was
        // removed therefore cannot bring back an old total.
        if (!basketState.basket.getSalePageList().isEmpty()) {
            // The string resource takes the payment first and the price second.
            priceText.setText(getContext().getString(R.string.g2_basket_price, basket.getTotalPayment(), basket.getTotalPrice()));
        }
    }

    private void refresh() {
        int count = basketState.basket.getSalePageList().size();
        countText.setText(getContext().getString(R.string.g2_basket_count, count));
        // The old total is cleared first so it is not shown while the new basket is being priced.
        priceText.setText("");
        if (count > 0 && presenter != null) {
            presenter.apiSubscriber.fetchData(this, GsonProvider.gson.toJson(basketState.basket));
        }
        // The list is redrawn in full after any add or remove, not per item.
        itemAdapter.notifyDataSetChanged();
    }

    private final class ItemAdapter extends RecyclerView.Adapter<BasketItemViewHolder> {
        @Override
        public BasketItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BasketItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.g2_basket_item, parent, false), itemListener);
        }

        @Override
        public void onBindViewHolder(BasketItemViewHolder holder, int position) {
            holder.bind(basketState.basket.getSalePageList().get(position));
        }

        @Override
        public int getItemCount() {
            return basketState.basket.getSalePageList().size();
        }
    }
}
