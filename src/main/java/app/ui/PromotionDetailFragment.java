/*
 * A fragment that lists a promotion's sale pages in a two-span grid, with a basket view and an
 * optional category grid. onCreateView reads the promotion id and shopping-cart flag, wires the
 * recycler, basket and adapter, and starts the detail request through PromotionDetailMapper into
 * PromotionPageSubscriber. The static accessors let helper classes in the package read the lists,
 * toggle progress, build categories and load sale pages. onStart and onStop pair a 1-second
 * refresh timer, EventBus registration and the request subscriptions. Basket events mark the
 * current saleItem selected and redraw the grid.
 */
package app.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.v2.PromotionCategory;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import rx.subscriptions.CompositeSubscription;

public class PromotionDetailFragment extends BaseFragment {

	/**
	 * The keys written here are the ones onCreateView reads back. A missing id reads as 0 and a
	 * missing flag as false.
	 */
	public static Bundle createArguments(int promotionId, boolean fromShoppingCart) {
		Bundle args = new Bundle();
		args.putBoolean("com.torlanix.promotedetail.isshoppingcart", fromShoppingCart);
		args.putInt("com.torlanix.promotedetail.promotionid", promotionId);
		return args;
	}

	private static int counter = 0;

	RecyclerView recyclerView;
	BasketAdapter adapter;
	CategoryAdapter categoryAdapter;
	/**
	 * itemPosition and saleItem name the grid row being acted on. Both basket event handlers use
	 * saleItem, so it must be non-null when an event arrives.
	 */
	int itemPosition;
	SaleItem saleItem;
	SpacingDecoration spacingDecoration;
	View progressView;
	BasketView basketView;
	Timer refreshTimer;
	/**
	 * A raw list. unselectSalePage casts each element to ListItem, so only ListItem subclasses may
	 * be added.
	 */
	ArrayList items = new ArrayList();
	ArrayList categoryItems = new ArrayList();
	Handler handler = new Handler();
	UpdateRunnable refreshRunnable = new UpdateRunnable(this);
	CategoryProvider categoryProvider;
	/**
	 * Stays null unless the host activity implements Tintable.
	 */
	Tintable activityCallback;
	int promotionId;
	PromotionSourceType sourceType;
	GridView categoryGrid;
	PromotionV2Data promotionData;

	boolean fromShoppingCart = false;

	/**
	 * clear() in onStop drops pending requests but leaves the composite usable, so onStart can add
	 * to it again.
	 */
	CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * These static accessors let helper classes in the package reach fragment state.
	 */
	static void hideProgress(PromotionDetailFragment fragment) {
		fragment.progressView.setVisibility(View.GONE);
	}

	/**
	 * The category comes from getSourceCategoryId. The subscriber receives the number of entries
	 * in order_by_list_2, and the TypedArray is recycled as soon as that count is read. The
	 * request is kept in subscriptions so onStop drops it.
	 */
	static void loadSalePages(PromotionDetailFragment fragment) {
		int categoryId = fragment.getSourceCategoryId();
		TypedArray orderTypes = fragment.getContext().getResources().obtainTypedArray(R.array.order_by_list_2);
		int length = orderTypes.length();
		orderTypes.recycle();
		fragment.subscriptions.add(TorlaNixApiClient.fetchPromoteSalePageList(854, fragment.promotionId, categoryId, 0, 100)
				.subscribe(new PromoteSalePageSubscriber(fragment, length)));
	}

	static List getCategoryItems(PromotionDetailFragment fragment) {
		return fragment.categoryItems;
	}

	static List getItems(PromotionDetailFragment fragment) {
		return fragment.items;
	}

	/**
	 * Serialises the basket to JSON and parses it back as a BasicBasketItem to collect the sale
	 * page ids it holds. A null result leaves the set empty, so the given page is unselected. The
	 * adapter is redrawn in every case.
	 */
	static void syncSelectionWithBasket(PromotionDetailFragment fragment, long salePageId) {
		BasketView basketView = fragment.basketView;
		Gson gson = GsonProvider.gson;
		BasketState basketState = basketView.basketState;
		BasicBasketItem item = gson.fromJson(GsonProvider.gson.toJson(basketState.basket), BasicBasketItem.class);
		Set salePageIds = new HashSet<>();
		if (item != null) {
			for (int i = 0; i < item.getSalePageList().size(); i++) {
				salePageIds.add(item.getSalePageList().get(i).getSalePageId());
			}
		}
		// a sale page that is no longer in the basket loses its selection
		if (!salePageIds.contains(salePageId)) {
			fragment.unselectSalePage(salePageId);
		}
		fragment.adapter.notifyDataSetChanged();
	}

	static void showProgress(PromotionDetailFragment fragment) {
		fragment.progressView.setVisibility(View.VISIBLE);
	}

	static int access$7500() {
		return 0;
	}

	static Runnable getRefreshRunnable(PromotionDetailFragment fragment) {
		return fragment.refreshRunnable;
	}

	/**
	 * Wraps each category in a PromotionCategoryItem and puts a synthetic "all" entry at index 0
	 * with id 0 and the total sale page count. That entry becomes categoryProvider, so
	 * getSourceCategoryId gives 0 until categoryProvider changes.
	 */
	static void setUpCategories(PromotionDetailFragment fragment, PromotionV2Detail detail) {
		List<PromotionCategory> categories = detail.getData().getCategory();
		ArrayList list = new ArrayList<>();
		PromotionCategory allCategory = new PromotionCategory();
		for (PromotionCategory category : categories) {
			list.add(new PromotionCategoryItem(category));
		}
		allCategory.setSalePageCount(detail.getData().getTotalSalePageCountForAllCategory());
		allCategory.setCategoryId(0);
		allCategory.setTitle(fragment.getString(R.string.promotion_category_all));
		fragment.categoryProvider = new PromotionCategoryItem(allCategory);
		list.add(0, fragment.categoryProvider);
		fragment.categoryAdapter = new CategoryAdapter(fragment.getContext(), list);
		fragment.categoryAdapter.onCategorySelectedListener = new CategorySelectedListener(fragment);
	}

	static void showEndedDialog(PromotionDetailFragment fragment, String title) {
		// The dialog cannot be cancelled, so it closes only through the OK button's
		// FinishDialogClickListener.
		new AlertDialog.Builder(fragment.getActivity()).setTitle(title).setCancelable(false)
				.setMessage(fragment.getString(R.string.promotion_alert_message)).setPositiveButton(fragment.getString(R.string.ok), new FinishDialogClickListener(fragment))
				.show();
	}

	static boolean isShopSource(PromotionDetailFragment fragment) {
		return fragment.sourceType == PromotionSourceType.Shop;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof Tintable) {
			activityCallback = (Tintable) activity;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With a null parent, the root layout params from the XML are not applied.
		View view = inflater.inflate(R.layout.promotion_detail_activity, null);
		promotionId = getArguments().getInt("com.torlanix.promotedetail.promotionid", 0);
		AccountSession accountSession = AccountSession.getInstance();
		FragmentActivity context = getActivity();
		// The dialog text is the use-case string followed by the id. For promotion 42 it ends in
		// "42". It is shown only when the session's showUseCaseDialog is set.
		final String simpleName =getString(R.string.usecase_punch_card_select) + promotionId;
		if (accountSession.showUseCaseDialog) {
			DialogUtils.showDialog(context, simpleName, "", true, null);
		}
		fromShoppingCart = getArguments().getBoolean("com.torlanix.promotedetail.isshoppingcart", false);
		progressView = view.findViewById(R.id.promotion_detail_progress_cover);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		basketView = (BasketView) view.findViewById(R.id.basket_view);
		RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
		// A 300ms change animation plays when one row is redrawn, as in the BasketSkuEvent
		// handler.
		animator.setChangeDuration(300L);
		recyclerView.setItemAnimator(animator);

		// Two spans per row; PromotionGridSpanSizeLookup decides which rows take both.
		final GridLayoutManager layoutManager = new SpanLayoutManager(this, getContext(), 2);
		basketView.setupData(getActivity(), promotionId, 854, fromShoppingCart);
		basketView.setOnBasketItemClickListener(new BasketItemClickListener(this));

		layoutManager.setSpanSizeLookup(new PromotionGridSpanSizeLookup(this));

		recyclerView.setLayoutManager(layoutManager);
		categoryGrid = (GridView) view.findViewById(R.id.promotion_detail_categories);
		adapter = new BasketAdapter();
		adapter.listener = new PromotionGridListener(this);
		recyclerView.setAdapter(adapter);

		// onResume sets the progress cover back to GONE, so it is visible only until the fragment
		// resumes.
		progressView.setVisibility(View.VISIBLE);

		spacingDecoration = new SpacingDecoration();
		recyclerView.addItemDecoration(spacingDecoration);

		// Kept in subscriptions so the clear() in onStop drops the request; onStart sends it again.
		subscriptions.add(
				TorlaNixApiClient.fetchPromotionDetailV2(promotionId)
				.flatMap(new PromotionDetailMapper(PromotionDetailFragment.this))
				.subscribe(new PromotionPageSubscriber(this)));
		return view;
	}

	/**
	 * Deselects only the first SaleItem whose sale page id matches. Non-sale rows are skipped. The
	 * result is -1 whether or not a match is found.
	 */
	final int unselectSalePage(long salePageId) {
		for (int i = 0; i < items.size(); i++) {
			ListItem listItem = (ListItem)items.get(i);
			if (listItem instanceof SaleItem) {
				SaleItem saleItem = (SaleItem) listItem;
				if (saleItem.salePage.getSalePageId() == salePageId) {
					saleItem.selected = false;
					return -1;
				}
			}
		}
		return -1;
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart can run again after onStop, so any earlier timer is cancelled before it is
		// replaced, and the requests that onStop dropped before the sale pages came are sent again.
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
			if (adapter.items.isEmpty()) {
				subscriptions.add(TorlaNixApiClient.fetchPromotionDetailV2(promotionId)
						.flatMap(new PromotionDetailMapper(PromotionDetailFragment.this))
						.subscribe(new PromotionPageSubscriber(this)));
			}
		}
		this.refreshTimer = new Timer();
		// The task first runs after 1000ms and then every 1000ms, on the Timer's own thread rather
		// than the main thread.
		this.refreshTimer.schedule(new RefreshTimerTask(this), 1000, 1000);
		// Paired with unregister in onStop, so events reach this fragment only between onStart and
		// onStop.
		EventBus.getDefault().register(this, true, 0);
		AnalyticsHelper.setScreenName(getString(R.string.accessory_skus_title));
		AnalyticsHelper.sendScreenView();
		AnalyticsHelper.trackEvent(getString(R.string.accessory_skus_ok_button_txt), getString(R.string.accessory_skus_title));
	}

	@Override
	public void onResume() {
		super.onResume();
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		if (fromShoppingCart) {
			menuHelper.configure(false, false);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		subscriptions.clear();
		// refreshTimer is non-null here because onStart always creates one before onStop can run.
		refreshTimer.cancel();
	}

	@Override
	public final MenuHandle createMenuHelper(Menu menu) {
		return new MenuUtil.MenuBuilder(menu);
	}

	/**
	 * Only the PromotionSalePage source uses the selected category's id. Shop and every other
	 * source type give 0.
	 */
	final int getSourceCategoryId() {
		int categoryId = 0;
		if (sourceType == PromotionSourceType.PromotionSalePage) {
			categoryId = categoryProvider.getCategory().getCategoryId();
		}
		else if (sourceType == PromotionSourceType.Shop) {
			categoryId = 0;
		}
		return categoryId;
	}

	/**
	 * Marks the current sale item as selected and redraws the whole grid.
	 */
	public void onEventMainThread(ShoppingCartRefreshEvent event) {
		saleItem.selected = true;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Hides the progress cover and passes the event's sku id, quantity and property name to the
	 * basket. Then only the row at itemPosition is redrawn.
	 */
	public void onEventMainThread(BasketSkuEvent event) {
		saleItem.selected = true;

		progressView.setVisibility(View.GONE);

		int skuId = event.getSkuId();
		int qty = event.getQty();
		String skuPropertyName = event.getSkuPropertyName();
		basketView.updateSku(saleItem, promotionId, skuId, qty, skuPropertyName);

		adapter.notifyItemChanged(itemPosition);
		AnalyticsHelper.trackEvent(getString(R.string.product_list_error_dialog_title), getString(R.string.product_list_error_dialog_button_title));
	}
}
