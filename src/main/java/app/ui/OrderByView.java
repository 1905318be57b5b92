/*
 * Wires the search result screen to ShopCategoryPresenter. onCreateView hands the presenter the
 * views it drives (category name, refresh layout, loading view, category and pay-and-shipping
 * views) and points the latter two back at it. This makes the presenter the shared hub for
 * refreshes, filter taps and paging. orderBy and filterSetting hold the current query state, which
 * the presenter and the filter views read and change in place. onStart registers for tile click
 * events and onStop unregisters, so clicks are handled only while the screen is started.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

/**
 * The sale pages found for a search word (extras as ActivityNavigator.buildSearchResult puts
 * them), with the order chooser (sortButton, marked while a filter is set: FilterDrawableUpdater),
 * the categories they fall in and the pay and shipping types to narrow them by; more load as the
 * list scrolls, and a tile opens its product page.
 */
public class OrderByView extends RxBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    SortBarView sortButton;
    /**
     * One instance lives as long as the fragment; PayAndShippingView writes otherDes into it
     * directly and then runs FilterDrawableUpdater.
     */
    final FilterSetting filterSetting = new FilterSetting();
    SalePageCategoryAdapter adapter;
    SortOrder orderBy;
    private ShopCategoryPresenter presenter;

    /** The search filters; all empty unless set. */
    static final class FilterSetting {
        String category = "";
        String seller = "";
        String size = "";
        String color = "";
        String otherDes = "";
        double lowPrice;
        boolean hasStock;

        /**
         * True when any one filter is set. For example, lowPrice 50 alone gives true, while all
         * empty strings, lowPrice 0 and hasStock false give false. A negative lowPrice counts as
         * unset.
         */
        boolean hasFilterSetting() {
            return !category.isEmpty() || !seller.isEmpty() || !size.isEmpty() || !color.isEmpty()
                    || !otherDes.isEmpty() || lowPrice > 0 || hasStock;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g3_search_result, container, false);
        presenter = new ShopCategoryPresenter(this);
        presenter.categoryNameText = (TextView) view.findViewById(R.id.g3_order_name);
        presenter.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.g3_refresh_layout);
        presenter.refreshLayout.setOnRefreshListener(this);
        presenter.loadingView = view.findViewById(R.id.g3_progress_bar);
        presenter.categoryViewRef.view = view.findViewById(R.id.g3_search_categories);
        presenter.payAndShippingViewRef.view = view.findViewById(R.id.g3_search_pay_and_shipping);
        ((ShopCategoryView) presenter.categoryViewRef.view).presenter = presenter;
        ((PayAndShippingView) presenter.payAndShippingViewRef.view).presenter = presenter;
        sortButton = (SortBarView) view.findViewById(R.id.g3_sort_button);
        // A missing orderBy argument falls back to SortOrder.DEFAULT. setOrderBy writes into
        // sortButton, so this must come after the sortButton lookup.
        SortOrder argSort = (SortOrder) getArguments().getSerializable("com.torlanix.extra.orderBy");
        setOrderBy(argSort != null ? argSort : SortOrder.DEFAULT);
        sortButton.setSearchOrderSubmitListener(new OrderByListener(presenter));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.g3_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The count row spans both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter field is read only when layout asks for spans, by which time it has
                // been assigned below. With 2 columns, a type-4 row takes both spans and every
                // other row takes one, so tiles pair up.
                return adapter.getItemViewType(position) == 4 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SalePageCategoryAdapter();
        adapter.scrollMode = 1;
        recyclerView.setAdapter(adapter);
        // Paging is driven by scrolling, through EndlessScrollListener and LoadMoreHelper into the
        // presenter.
        recyclerView.addOnScrollListener(new EndlessScrollListener(new LoadMoreHelper(presenter, null)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MessageHelper.showMessage(getArguments().getString("com.torlanix.extra.searchWord"), getActivity());
        // The filter update runs only while the list is empty. A later start that already has rows
        // keeps them as they are.
        if (adapter.getItemCount() == 0) {
            new FilterDrawableUpdater(this).update();
        }
        // Paired with the unregister in onStop; registering again without it would be out of step
        // with the lifecycle.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** A tile opens its product page. */
    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageActivity.start(getActivity(), event.getSalePageShort().SalePageId);
    }

    void setOrderBy(SortOrder orderBy) {
        this.orderBy = orderBy;
        // The button text is taken from the order_by_list_2 array for the chosen order.
        sortButton.setOrderByOptionText(getResources().getStringArray(R.array.order_by_list_2), orderBy);
    }

    /** Searches again with the current filters. */
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }
}
