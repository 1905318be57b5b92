package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Loads a search screen's sale pages, the categories they fall in and the shop's pay and shipping
 * types; the loading view goes when all three are in.
 */
public class ShopCategoryPresenter {
    final OrderByView orderByView;
    TextView categoryNameText;
    SwipeRefreshLayout refreshLayout;
    View loadingView;
    /** Holds the ShopCategoryView. */
    final ViewRef viewHolder = new ViewRef();
    /** Holds the PayAndShippingView. */
    final ViewRef viewRef = new ViewRef();
    boolean salePagesLoaded;
    boolean categoriesLoaded;
    boolean payAndShippingLoaded;

    static final class ViewRef {
        View view;
    }

    ShopCategoryPresenter(OrderByView orderByView) {
        this.orderByView = orderByView;
    }

    /** Adds a further page of results. */
    static void access$6600(ShopCategoryPresenter presenter, ShopSalePageBySearch result) {
        if (result.Data != null && result.Data.SalePageList != null) {
            presenter.orderByView.adapter.salePages.addAll(result.Data.SalePageList);
        }
        presenter.orderByView.adapter.notifyDataSetChanged();
    }

    /** Replaces the results. */
    static void access$7000(ShopCategoryPresenter presenter, ShopSalePageBySearch result) {
        presenter.orderByView.adapter.salePages.clear();
        access$6600(presenter, result);
    }

    static void access$7700(ShopCategoryPresenter presenter, boolean loaded) {
        presenter.salePagesLoaded = loaded;
    }

    static void access$6700(ShopCategoryPresenter presenter, boolean loaded) {
        presenter.categoriesLoaded = loaded;
    }

    static void access$5000(ShopCategoryPresenter presenter) {
        presenter.onDataLoaded();
    }

    void onDataLoaded() {
        if (salePagesLoaded && categoriesLoaded && payAndShippingLoaded) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Searches again with the screen's word and filters. */
    void onRefresh() {
        String searchWord = orderByView.getArguments().getString("com.torlanix.extra.searchWord");
        OrderByView.FilterSetting filter = orderByView.filterSetting;
        salePagesLoaded = false;
        categoriesLoaded = false;
        payAndShippingLoaded = false;
        loadingView.setVisibility(View.VISIBLE);
        orderByView.addSubscription(TorlaNixApiClient.fetchShopSalePageBySearch(854, searchWord, searchWord, 0, 50, true,
                filter.category, filter.seller, filter.size, filter.color, filter.otherDes, filter.lowPrice,
                filter.hasStock).subscribe(new SalePageSearchSubscriber(this, false)));
        orderByView.addSubscription(TorlaNixApiClient.fetchShopCategoryListBySearch(854, searchWord, searchWord,
                filter.color, filter.size, filter.otherDes, filter.lowPrice, filter.hasStock)
                .subscribe(new ShopCategoryListSubscriber(this)));
        orderByView.addSubscription(TorlaNixApiClient.fetchShopPayTypeAndShippingTypeList(854, "true")
                .subscribe(new PayAndShippingSubscriber(this)));
    }
}
