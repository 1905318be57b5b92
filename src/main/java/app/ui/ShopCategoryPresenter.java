package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

/**
 * Loads a search screen's sale pages (a page of 50 at a time, in the chosen order, after a count
 * row), the categories they fall in and the shop's pay and shipping types; the loading view goes
 * when all three are in.
 */
public class ShopCategoryPresenter implements LoadMoreHelper.LoadMoreListener {
    static final int PAGE_SIZE = 50;
    final OrderByView orderByView;
    TextView categoryNameText;
    SwipeRefreshLayout refreshLayout;
    View loadingView;
    /** Holds the ShopCategoryView. */
    final ViewRef categoryViewRef = new ViewRef();
    /** Holds the PayAndShippingView. */
    final ViewRef payAndShippingViewRef = new ViewRef();
    boolean salePagesLoaded;
    boolean categoriesLoaded;
    boolean payAndShippingLoaded;
    /** The last page asked for, and how many sale pages the search found in all. */
    int page;
    int totalSize;
    /** The sale pages asked for last: a new search drops its answer, so an older one never shows. */
    Subscription salePagesLoad;

    static final class ViewRef {
        View view;
    }

    ShopCategoryPresenter(OrderByView orderByView) {
        this.orderByView = orderByView;
    }

    /** Adds a further page of results. */
    static void appendSalePages(ShopCategoryPresenter presenter, ShopSalePageBySearch result) {
        if (result.Data != null && result.Data.SalePageList != null) {
            presenter.totalSize = result.Data.TotalSize;
            presenter.orderByView.adapter.salePages.addAll(result.Data.SalePageList);
        }
        presenter.orderByView.adapter.notifyDataSetChanged();
    }

    /** Replaces the results, headed by the row that counts them. */
    static void replaceSalePages(ShopCategoryPresenter presenter, ShopSalePageBySearch result) {
        presenter.orderByView.adapter.salePages.clear();
        SalePageCategoryAdapter.CountSalePageShort count = new SalePageCategoryAdapter.CountSalePageShort();
        count.count = result.Data != null ? result.Data.TotalSize : 0;
        presenter.orderByView.adapter.salePages.add(count);
        appendSalePages(presenter, result);
    }

    static void setSalePagesLoaded(ShopCategoryPresenter presenter, boolean loaded) {
        presenter.salePagesLoaded = loaded;
    }

    static void setCategoriesLoaded(ShopCategoryPresenter presenter, boolean loaded) {
        presenter.categoriesLoaded = loaded;
    }

    static void hideLoadingIfDone(ShopCategoryPresenter presenter) {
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
        page = 0;
        loadSalePages(false);
        orderByView.addSubscription(TorlaNixApiClient.fetchShopCategoryListBySearch(854, searchWord, searchWord,
                filter.color, filter.size, filter.otherDes, filter.lowPrice, filter.hasStock)
                .subscribe(new ShopCategoryListSubscriber(this)));
        orderByView.addSubscription(TorlaNixApiClient.fetchShopPayTypeAndShippingTypeList(854, "true")
                .subscribe(new PayAndShippingSubscriber(this)));
    }

    /** The page of results after those shown, while the search found more. */
    @Override
    public void onLoadMore() {
        if (orderByView.adapter.getItemCount() - 1 < totalSize) {
            page++;
            loadSalePages(true);
        }
    }

    private void loadSalePages(boolean append) {
        String searchWord = orderByView.getArguments().getString("com.torlanix.extra.searchWord");
        OrderByView.FilterSetting filter = orderByView.filterSetting;
        if (salePagesLoad != null) {
            salePagesLoad.unsubscribe();
        }
        salePagesLoad = TorlaNixApiClient.fetchShopSalePageBySearch(854, searchWord, searchWord, page, PAGE_SIZE,
                true, filter.category, filter.seller, filter.size, filter.color, filter.otherDes, filter.lowPrice,
                filter.hasStock, orderByView.orderBy.sortKey).subscribe(new SalePageSearchSubscriber(this, append));
        orderByView.addSubscription(salePagesLoad);
    }
}
