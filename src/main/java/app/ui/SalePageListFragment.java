/*
 * Shows one shop category's sale pages as a paged two-column grid, with an optional ad picture as
 * the first item, a sort bar, a list-mode banner and a promotion toggle. newInstance packs the
 * arguments, onCreate and onCreateView read them and bind views, onActivityCreated wires endless
 * scrolling through LoadMoreHelper, and onResume starts the first load when nothing is loaded yet.
 * The static helpers take the fragment as a parameter so listener and subscriber classes can
 * update its state. currentOffset, loadedCount and adapter.salePages form the paging state, which
 * onRefresh and changeOrderBy both reset before reloading the ad and the first page.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.CategoryTreeEvent;
import com.torlanix.event.SalePageHeadClickEvent;
import com.torlanix.event.SalePageToggleEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class SalePageListFragment extends SwipeRefreshFragment implements LoadMoreHelper.LoadMoreListener {

	/**
	 * Argument keys written by newInstance and read back in onCreate and onCreateView.
	 */
	private static final String EXTRA_CATEGORY_ID = "com.torlanix.extra.categoryId";
	private static final String EXTRA_CATEGORY_TYPE = "com.torlanix.extra.categoryType";
    private static final String EXTRA_LIST_MODE = "com.torlanix.extra.listMode";
	private static final String EXTRA_SORT_BY = "com.torlanix.extra.orderBy";
	private static final String EXTRA_IS_HISTORY_MODE = "com.torlanix.extra.historyMode";

	/**
	 * Bundle key under which gaTracked is carried across recreation by onSaveInstanceState and
	 * onViewStateRestored.
	 */
	private static final String SAVE_STATE_ANALYTIC_TRACK = "com.torlanix.salepagelistfragment.ga";

	/**
	 * Set in onAttach; the category filter dialog is opened with it.
	 */
	private Activity activity;

	CategoryRecyclerView recyclerView;
	BannerRadioGroup radioBanner;

    EmptyView emptyView;
	SortBar sortBar;
	LinearLayout headerLayout;
	TextView categoryNameText;
	Button orderByButton;
    ProgressBar progressBar;
	RelativeLayout contentLayout, headerContainer;

	SalePageToggleHelper toggleHelper;
    PromotionView promotionView;

	int categoryId;
	/**
	 * Replaced in onCreate by the argument, which makes it null when the argument is missing.
	 */
	private PageType categoryType = PageType.Shop;
	SortOrder orderBy = SortOrder.DEFAULT;
    /**
     * Null means no mode was given in the arguments, so the first response with a list mode
     * chooses it in showSalePageList.
     */
    ListMode listMode;

    /**
     * Relabels the sort button and sends the matching analytics event without reloading anything;
     * changeOrderBy is the one that reloads.
     */
    static void showOrderBy(SalePageListFragment fragment, SortOrder sortBy) {
        fragment.updateOrderByText(sortBy);
    }

    static void offsetSortBar(SalePageListFragment fragment) {
        // Both header heights must be measured before the sort bar can be offset
        if (fragment.pictureOffset != -1 && fragment.pullOffset != -1) {
            // For example, a pictureOffset of 300 and a pullOffset of 120 give the sort bar an
            // offset of 420.
            fragment.sortBar.setOffset(fragment.pictureOffset + fragment.pullOffset);
        }
    }

    /**
     * Restarts paging under a new sort: pending requests are cleared, the sort is stored, both
     * counters and the item list are reset, and the ad and first page are requested again with
     * forceRefresh false.
     */
    static void changeOrderBy(SalePageListFragment fragment, SortOrder sortBy) {
        if (fragment.hasPendingRequests()) {
            fragment.clearSubscriptions();
        }
        fragment.orderBy = sortBy;
        // Both counters go back to 0 so onLoadMore's clamp starts over from the first page.
        fragment.currentOffset = 0;
        fragment.loadedCount = 0;
        SalePageCategoryAdapter salePageAdapter = fragment.adapter;
        salePageAdapter.salePages.clear();
        salePageAdapter.notifyDataSetChanged();
        // The ad request goes out before the page request, and showCategoryAd inserts at position
        // 0, so the header stays first whichever response arrives first.
        fragment.loadCategoryAd();
        fragment.loadSalePages(0, 40, false);
    }

    /**
     * Sends an analytics event, then opens the category filter dialog for this fragment's
     * categoryId.
     */
    static void showCategoryTree(SalePageListFragment fragment) {
        AnalyticsHelper.trackEvent(fragment.getString(R.string.app_message_dialog_title_note),
                                fragment.getString(R.string.remind_label_category_tree),
                                fragment.getString(R.string.category_tree_title));
        new CategoryFilterDialog(fragment.activity, fragment.categoryId).show();
    }

    /**
     * Only the first template of a non-empty list becomes a header item; a null or empty list
     * leaves the grid unchanged. The recycler view, and the item decoration when it is a
     * GridSpacingDecoration, are told a header picture exists before the item is inserted.
     */
    static void showCategoryAd(SalePageListFragment fragment, ArrayList list) {
        if (list != null && list.size() > 0) {
            fragment.recyclerView.setHasHeaderPicture(true);
            if (fragment.itemDecoration instanceof GridSpacingDecoration) {
                ((GridSpacingDecoration) fragment.itemDecoration).hasHeader = true;
            }
            SalePageCategoryAdapter salePageAdapter = fragment.adapter;
            LayoutTemplateData data = (LayoutTemplateData) list.get(0);
            SalePageCategoryAdapter.HeadSalePageShort headSalePage = new SalePageCategoryAdapter.HeadSalePageShort();
            headSalePage.PicUrl = DialogUtils.formatImageUrl(data.PicturePath.FullUrl);
            headSalePage.layoutTemplateData = data;
            salePageAdapter.salePages.add(0, headSalePage);
            salePageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the pull-to-refresh spinner after a failed load; onRefreshDone does the same on
     * success.
     */
    static void onRefreshFailed(SalePageListFragment fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A 10dp gap below the offset. At density 2.0 that is 20px,
     * and an offset of 100 puts the refresh spinner's end position at 120.
     */
    static void setRefreshOffset(SalePageListFragment fragment, int offset) {
        int round = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, fragment.getResources().getDisplayMetrics()));
        // The spinner is not scaled; it starts at 0 and ends at the offset plus the rounded gap.
        fragment.swipeRefreshLayout.setProgressViewOffset(false, 0, offset + round);
    }

    /**
     * Applies one page response. A null list or a count of 0 only shows the empty view. Otherwise
     * the category name and loadedCount come from the response, the promotions set the toggle
     * helper's flags and are posted in a SalePageToggleEvent, the page's items are appended, and
     * the promotion view is refilled.
     */
    static void showSalePageList(SalePageListFragment fragment, SalePageList list) {
        if (list != null && list.count > 0) {
            fragment.categoryNameText.setText(list.name);
            fragment.loadedCount = list.count;
            // A statusdef of "Hide" shows the empty view but leaves contentLayout's visibility as
            // it was; the items below are still appended.
            if (list.statusdef != null && list.statusdef.equals("Hide")) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            }
            // One copied list is shared by both toggle flags, the posted event and the promotion
            // view.
            ArrayList<Promotion> promotions = new ArrayList<>();
            promotions.addAll(list.promotionDetailList);
            fragment.toggleHelper.hasDiscountPromotion = hasToggleablePromotion(promotions);
            fragment.toggleHelper.hasFreeGiftPromotion = hasFreeGiftPromotion(promotions);
            EventBus.getDefault().post(new SalePageToggleEvent(promotions));
            // Items are appended, never replaced, so a fresh list depends on onRefresh or
            // changeOrderBy having cleared salePages first.
            if (list.data != null && list.data.size() > 0) {
                SalePageCategoryAdapter salePageAdapter = fragment.adapter;
                ArrayList<SalePageShort> data = list.data;
                salePageAdapter.salePages.addAll(data);
                salePageAdapter.notifyDataSetChanged();
            }
            // The server's list mode applies only when none came from the arguments or an earlier
            // response. The radio banner's children must follow the ListMode enum order.
            if (fragment.listMode == null && list.listmode != null && !list.listmode.isEmpty()) {
                fragment.listMode = ListMode.from(list.listmode);
                fragment.radioBanner.check(fragment.radioBanner.getChildAt(fragment.listMode.ordinal()).getId());
            }
            fragment.promotionView.setPromotions(promotions);
            return;
        }
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets gaTracked to false and returns false whatever tracked holds.
     */
    static boolean clearGaTracked(SalePageListFragment fragment, boolean tracked) {
        fragment.gaTracked = false;
        return false;
    }

    static void onRefreshDone(SalePageListFragment fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

	/**
	 * Builds the argument Bundle that onCreate and onCreateView read back; history mode is always
	 * written as false. A null listMode lets the first response choose the mode.
	 */
	public static final SalePageListFragment newInstance(int categoryId, PageType categoryType, ListMode listMode, SortOrder sortBy) {
		Bundle extras = new Bundle();
		extras.putBoolean(EXTRA_IS_HISTORY_MODE, false);
		extras.putInt(EXTRA_CATEGORY_ID, categoryId);
		extras.putSerializable(EXTRA_CATEGORY_TYPE, categoryType);
        extras.putSerializable(EXTRA_LIST_MODE, listMode);
		extras.putSerializable(EXTRA_SORT_BY, sortBy);
		SalePageListFragment fragment = new SalePageListFragment();
		fragment.setArguments(extras);
		return fragment;
	}

	/**
	 * Shortcut with no list mode and the default sort.
	 */
	public static final SalePageListFragment newInstance(int categoryId, PageType categoryType) {
		return newInstance(categoryId, categoryType, null, SortOrder.DEFAULT);
	}

	/**
	 * Read from the "com.torlanix.extra.shopId" argument, falling back to 854 when absent, which
	 * newInstance never writes; its only use here is the non-zero check in onActivityCreated.
	 */
	private int shopId;

    /**
     * Last visibility chosen by the SalePageToggleEvent handler; onActivityCreated reapplies it to
     * a freshly inflated toggle.
     */
    private boolean shouldToggleVisible = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reads the arguments and creates the toggle model, toggle helper and item decoration,
		// which onCreateView and showCategoryAd use, before any view exists.
		super.onCreate(savedInstanceState);

        categoryType = (PageType) getArguments().getSerializable(EXTRA_CATEGORY_TYPE);
        categoryId = getArguments().getInt(EXTRA_CATEGORY_ID);

		DebugConfig mDebugConfig = DebugConfig.getInstance();
		FragmentActivity activity = getActivity();
		String debugMessage = getString(R.string.debug_tag_create) + categoryId;
		// When DebugConfig reports debug mode, a progress dialog with the create tag and the
		// category id is shown.
		if (mDebugConfig.isDebug) {
			DialogUtils.showProgressDialog(activity, debugMessage, "", true, null);
		}
        shopId = getArguments().getInt("com.torlanix.extra.shopId", 854);
        listMode = (ListMode) getArguments().getSerializable(EXTRA_LIST_MODE);

		toggleModel = new EcommerceTracker();
		toggleHelper = new SalePageToggleHelper();
        itemDecoration = new GridSpacingDecoration();
	}

    /**
     * Makes the SalePageToggleEvent handler act once per view; onDestroyView resets it.
     */
    private boolean toggleHandled = false;
    private EcommerceTracker toggleModel;
	/**
	 * Set true in onActivityCreated for a root fragment, cleared by clearGaTracked, and carried
	 * across recreation in the saved state.
	 */
	boolean gaTracked = false;

	/**
	 * Binds views and wires listeners; the adapter is created here, so onResume and the static
	 * helpers that touch adapter can only run after this.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category_salepage_list, container, false);

        emptyView = (EmptyView) view.findViewById(R.id.empty_btn_view);
        emptyView.setOnEmptyBtnClickListener(new ClickForwarder(this));

        contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);

        radioBanner = (BannerRadioGroup) view.findViewById(R.id.category_list_header_radio_banner);
        radioBanner.setRadioBannerOnClickListener(new LayoutModeChangeListener(this));
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		recyclerView = (CategoryRecyclerView) view.findViewById(R.id.category_ad_recycler_view);
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		adapter = new SalePageCategoryAdapter();
		recyclerView.setAdapter(adapter);

		swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        super.setupBaseView();

		headerLayout = (LinearLayout) view.findViewById(R.id.category_list_header_linear_layout);
        promotionView = (PromotionView) view.findViewById(R.id.promotion_layout);
        // The toggle helper keeps references to views of this layout; onDestroyView nulls them
        // again.
        toggleHelper.rootView = view.findViewById(R.id.content_layout);
        toggleHelper.promotionView = promotionView;
        SalePageToggleHelper helper = toggleHelper;
        helper.toggleListView = (ToggleListView) view.findViewById(R.id.salepage_toggle_list);
        helper.toggleListView.setOnTouchListener(new ToggleTouchListener(helper));
		categoryNameText = (TextView) view.findViewById(R.id.category_list_header_category_name);
        ThemeHolder.getInstance();
        categoryNameText.setTextColor(-13421773);
		headerContainer = (RelativeLayout) view.findViewById(R.id.category_list_header_display_mode);
        ThemeHolder.getInstance();
        headerContainer.setBackgroundColor(-1249295);
        ThemeHolder.getInstance();
        ThemeHolder.getInstance();
        DrawableUtil.setSelectableTextColors(categoryNameText, -13421773, -13421773);
        ThemeHolder.getInstance();
        DrawableUtil.setBackgroundColor(headerContainer, -1249295);
        headerContainer.setOnClickListener(new HeaderClickListener(this));

        // The order-by row is hidden, but its button is still bound and labelled below.
        view.findViewById(R.id.order_by_layout).setVisibility(View.GONE);
		orderByButton = (Button) view.findViewById(R.id.order_by_btn);

		sortBar = (SortBar) view.findViewById(R.id.sort_bar);

        // Both pre-draw listeners receive the fragment; pictureOffset and pullOffset stay -1 until
        // set, and offsetSortBar acts only once both are set.
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new HeaderLayoutHeightListener(this));
        headerContainer.getViewTreeObserver().addOnPreDrawListener(new HeaderContainerHeightListener(this));

        SortOrder argSort = (SortOrder) getArguments().getSerializable(EXTRA_SORT_BY);
		// A sort from the arguments relabels the button through updateOrderByText, which also
		// sends an analytics event; without one, the default label is set directly and no event is
		// sent.
		if (argSort != null)
		{
			this.orderBy = argSort;

			updateOrderByText(argSort);
		}
		else
		{
			orderByButton.setText(R.string.category_item_default_sort_by);
		}

		orderByButton.setOnClickListener(new ClearClickListener(this));

		((SortBarView) sortBar.sortView).setOrderByOptionText(getResources().getStringArray(R.array.order_by_list_2), orderBy);
		((SortBarView) sortBar.sortView).setSearchOrderSubmitListener(searchOrderListener);
		return view;
	}

	/**
	 * Created along with the fragment instance, so it already exists when onCreateView hands it to
	 * the sort bar.
	 */
	private SalePageOrderListener searchOrderListener = new SalePageOrderListener(this);

    /**
     * Maps each of the four sort orders to its button label and an analytics event; any other
     * value leaves the label unchanged and sends nothing.
     */
    private void updateOrderByText(SortOrder argSort) {
        if (argSort == SortOrder.DEFAULT) {
            orderByButton.setText(R.string.category_item_default_sort_by);
            AnalyticsHelper.trackEvent(getString(R.string.app_message_dialog_title_note),
                                    getString(R.string.remind_label_sort_by),
                                    getString(R.string.search_order_by_default));
        } else if (argSort == SortOrder.NEWEST) {
            orderByButton.setText(R.string.category_item_sort_by_newest);
            AnalyticsHelper.trackEvent(getString(R.string.app_message_dialog_title_note),
                                    getString(R.string.remind_label_sort_by),
                                    getString(R.string.search_order_by_newest));
        } else if (argSort == SortOrder.HIGH) {
            orderByButton.setText(R.string.category_item_sort_by_price_high);
            AnalyticsHelper.trackEvent(getString(R.string.app_message_dialog_title_note),
                                    getString(R.string.remind_label_sort_by),
                                    getString(R.string.search_order_by_price_high));
        } else if (argSort == SortOrder.LOW) {
            orderByButton.setText(R.string.category_item_sort_by_price_low);
            AnalyticsHelper.trackEvent(getString(R.string.app_message_dialog_title_note),
                                    getString(R.string.remind_label_sort_by),
                                    getString(R.string.search_order_by_price_low));
        }
    }

	@Override
	protected final void setupBaseView() {
        super.setupBaseView();
	}

	@Override
	public void onStart() {
		super.onStart();
        // The radio banner's children must follow the ListMode enum order.
        if (listMode != null) {
            radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
        }
		getParentFragment();
		// Registered here and unregistered in onStop, so the onEventMainThread handlers run only
		// while the fragment is started.
		EventBus.getDefault().register(this, false, 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

    /**
     * Created in onCreate; showCategoryAd sets its header flag when it is a GridSpacingDecoration.
     */
    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Chosen in onActivityCreated by whether the fragment is nested, then handed to
     * LoadMoreHelper.
     */
    SimpleHeaderScroll headerScroll;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int headerHeight = DialogUtils.getDimensionPixelSize(R.dimen.action_bar_height);
        int contentInset = DialogUtils.getDimensionPixelSize(R.dimen.category_page_content_inset_top);

        // A fragment with no parent is the root: it gets the options menu when shopId is non-zero,
        // inflates the toggle drawer item and syncs the header with the toolbar height. A nested
        // fragment hides headerContainer and scrolls only headerLayout.
        if (getParentFragment() == null) {
            isRootFragment = true;
            if (shopId != 0) {
                setHasOptionsMenu(true);
            }

            SalePageToggleHelper helper = toggleHelper;
            ThemeHolder.getInstance();
            View toggleItem = helper.inflateToggle(R.layout.main_page_right_toggle_item, R.id.main_drawer_list_item);
            // Reapplies the visibility the toggle event chose for an earlier view; false until
            // such an event has arrived.
            if (shouldToggleVisible) {
                toggleHelper.toggleView.setVisibility(View.VISIBLE);
                toggleHelper.setPromotionVisibility(View.VISIBLE);
            } else {
                toggleHelper.toggleView.setVisibility(View.GONE);
                toggleHelper.setPromotionVisibility(View.GONE);
            }

            TextView title = (TextView) toggleItem.findViewById(R.id.category_right_toggle_text);
            ThemeHolder.getInstance();
            title.setTextColor(-1);
            title.setText("商品分類");

            if (isAdded())
                MessageHelper.showMessage(toggleItem, context);

            gaTracked = true;
            headerScroll = new ToolbarScrollSync(headerContainer, headerHeight, headerLayout, contentInset);
        } else {
            headerContainer.setVisibility(View.GONE);
            headerScroll = new SimpleHeaderScroll(headerLayout, contentInset);
        }
        ViewCompat.setElevation(headerContainer, 5.0F);
        ViewCompat.setElevation(headerLayout, 1.0F);

        // Scrolling drives LoadMoreHelper, which gets this fragment as its LoadMoreListener and
        // the header scroll chosen above.
        final LoadMoreHelper loadMoreHelper = new LoadMoreHelper(this, headerScroll);
        final EndlessScrollListener listener = new EndlessScrollListener(loadMoreHelper);
        recyclerView.setOnScrollListener(listener);
	}

    /**
     * Check the current fragment is root fragment, means it is not nested
     * inside another fragment.
     */
    private boolean isRootFragment;

    SalePageCategoryAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // The first load starts only when the grid is empty and no page has been requested;
        // loadSalePages raises currentOffset at once, so a resume while the first page is still in
        // flight does not request it again.
        if (adapter.getItemCount() == 0 && currentOffset <= 0) {
            progressBar.setVisibility(View.VISIBLE);
            loadCategoryAd();
            loadSalePages(0, 40, false);
        }
        adapter.notifyDataSetChanged();
    }

    /* Load category ads api */
    final void loadCategoryAd() {
        // Only positive category ids have an ad; the layout key appends the id, so 12 gives
        // "SpCatAd_ShopCategory_12", and the response goes to CategoryAdSubscriber.
        if (categoryId > 0) {
            addSubscription(TorlaNixApiClient.fetchLayoutTemplateData(854, "SpCatAd_ShopCategory_" + categoryId)
                    .subscribe(new CategoryAdSubscriber(this)));
        }
    }

    /**
     * -1 until measured, like pullOffset; see offsetSortBar.
     */
    int pictureOffset = -1;

    /**
     * Count from the last non-empty response, reset to 0 by onRefresh and changeOrderBy;
     * onLoadMore clamps currentOffset to it.
     */
    int loadedCount;

    int pullOffset = -1;

    /* Query sale pages listing api */
    final void loadSalePages(int offset, int limit, boolean forceRefresh) {
        // Each request asks for 40 items at the given offset in the current sort; currentOffset
        // moves ahead by 40 as soon as the request is subscribed, before any response.
        // forceRefresh is passed on to SalePageListSubscriber.
        addSubscription(TorlaNixApiClient.fetchSalePageListByShopCategory(categoryId, 40, orderBy.sortKey, offset)
                .subscribe(new SalePageListSubscriber(this, forceRefresh)));
        currentOffset += 40;
    }

    /**
     * Offset for the next page request; 0 means no page has been requested since the last reset.
     */
    int currentOffset;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(SAVE_STATE_ANALYTIC_TRACK, gaTracked);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onActivityCreated, so a saved value overrides the true set there for
            // a root fragment.
            gaTracked = savedInstanceState.getBoolean(SAVE_STATE_ANALYTIC_TRACK);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the helper's references to the view being destroyed and re-arms the toggle event
        // handler for the next view.
        if (toggleHelper != null) {
            SalePageToggleHelper helper = toggleHelper;
            helper.promotionView = null;
            helper.toggleListView = null;
            helper.toggleAdapter = null;
            helper.rootView = null;
            helper.toggleView = null;
            helper.toggleHeader = null;
            helper.toggleFooter = null;
            helper.toggleContext = null;
            toggleHandled = false;
        }
        super.onDestroyView();
    }

    /**
     * Opens the tapped sale page in SalePageActivity, passing this category id and the Shop page
     * type, sliding in from the right.
     */
    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageShort salePageShort = event.getSalePageShort();
        FragmentActivity activity = getActivity();
        Bundle extras = ProductDetailFragment.newInstance(salePageShort.SalePageId, categoryId, PageType.Shop, null);
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.activity_slide_in_from_right;
        launcher.exitAnim = R.anim.alpha_none;
        launcher.targetClass = SalePageActivity.class;
        launcher.extras = extras;
        launcher.start(activity);
    }

    /**
     * Runs the action built from the tapped header template; when the factory returns no action
     * the tap does nothing.
     */
    public void onEventMainThread(SalePageHeadClickEvent event) {
        LayoutTemplateAction action =
                LayoutTemplateActionFactory.from(getActivity())
                        .createAction(event.getLayoutTemplateData(), 854);
        if (action != null) {
            action.execute(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        AnalyticsHelper.trackEvent(getString(R.string.app_message_dialog_title_note),
                                getString(R.string.app_message_dialog_content_order_by_change),
                                getString(R.string.remind_label_refresh_and_reload));
        if (hasPendingRequests()) {
            clearSubscriptions();
        }
        currentOffset = 0;
        loadedCount = 0;
        SalePageCategoryAdapter salePageAdapter = adapter;
        salePageAdapter.salePages.clear();
        salePageAdapter.notifyDataSetChanged();
        loadCategoryAd();
        loadSalePages(0, 40, true);
    }

    @Override
    public final void onLoadMore() {
        if (currentOffset > loadedCount) {
            currentOffset = loadedCount;
        }
        loadSalePages(currentOffset, 40, false);
    }

    public void onEventMainThread(SalePageToggleEvent event) {
        // Only the first event per view counts; toggleHandled is set even when toggleView is null,
        // and later events for that view are then ignored too.
        if (!toggleHandled) {
            toggleHandled = true;
            // The toggle components are set up from toggleModel before the toggle is shown;
            // shouldToggleVisible changes only when toggleView exists.
            if (event.getShouldSalePageToggleVisible()) {
                if (toggleHelper.toggleView != null) {
                    toggleHelper.setupToggleViewComponents(toggleModel);
                    toggleHelper.toggleView.setVisibility(View.VISIBLE);
                    toggleHelper.setPromotionVisibility(View.VISIBLE);
                    shouldToggleVisible = true;
                }
            } else {
                if (toggleHelper.toggleView != null) {
                    toggleHelper.toggleView.setVisibility(View.GONE);
                    toggleHelper.setPromotionVisibility(View.GONE);
                    shouldToggleVisible = false;
                }
            }
        }
    }

    /**
     * Opens the category filter dialog, like showCategoryTree but without the analytics event.
     */
    public void onEventMainThread(ShowCategoryTreeEvent event) {
        new CategoryFilterDialog(activity, categoryId).show();
    }

    /**
     * Acts only on maps holding the category id key, whose value must be an Integer; it opens that
     * category's list and then closes the filter dialog.
     */
    public void onEventMainThread(CategoryTreeEvent event) {
        if (event.getMap().containsKey("com.torlanix.categorytree.category_id")) {
            int selectedCategoryId = (Integer) event.getMap().get("com.torlanix.categorytree.category_id");
            FragmentActivity activity = getActivity();
            ActivityNavigator.buildCategoryListByMode(selectedCategoryId, null).start(activity);
            CategoryFilterDialog.dismiss();
        }
    }

    /**
     * True when any promotion has condition "TotalPrice" and discount "FreeGift"; stops at the
     * first match, and an empty list gives false.
     */
    static boolean hasFreeGiftPromotion(ArrayList<Promotion> promos) {
        for (Promotion promo : promos) {
            String conditionType = promo.PromotionConditionType;
            String discountType = promo.PromotionConditionDiscountType;
            boolean isFreeGiftPromo = "TotalPrice".equals(conditionType) && "FreeGift".equals(discountType);
            if (isFreeGiftPromo) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when any promotion is a total-price or total-quantity discount as judged by
     * PromotionUtils; stops at the first match, and an empty list gives false.
     */
    static boolean hasToggleablePromotion(ArrayList<Promotion> promos) {
        for (Promotion promo : promos) {
            if (PromotionUtils.isTotalPriceDiscount(promo.PromotionConditionType, promo.PromotionConditionDiscountType)) {
                return true;
            }

            if (PromotionUtils.isTotalQtyDiscount(promo.PromotionConditionType, promo.PromotionConditionDiscountType)) {
                return true;
            }
        }
        return false;
    }
}
