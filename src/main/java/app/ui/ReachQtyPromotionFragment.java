/*
 * Shows a reach-quantity promotion as a two-column grid: an optional cart summary row on top, then
 * divider, sold-out label and sale-page rows, loaded 50 at a time as the list scrolls. On the
 * first resume it fetches the cart and then the promotion. On later resumes it either refetches
 * the cart or re-reads the stored cart JSON, depending on the shared cart status. bindCartToItems
 * then swaps the summary row. Requests are held in a subscription set that is cleared in onStop.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ReachQtyPromotionFragment extends ShoppingCartLoader implements LoadMoreHelper.LoadMoreListener, BackPressHandler, PageLeaveListener {

    private static int parity2 = 1;
    private static final byte[] seedBytes2;
    /**
     * Taken from the fragment arguments; it is 0 when the key is absent.
     */
    int promotionId;
    /**
     * The cart the summary row is built from; on a later resume it is parsed from the shared cart
     * JSON.
     */
    ShoppingCartV4 cart2;
    ReachQtyPromotionAdapter adapter;
    private RecyclerView recyclerView;
    ProgressBar progressBar;
    ArrayList items = new ArrayList();
    private CompositeSubscription requestSubscriptions = new CompositeSubscription();

    private boolean fromCartFlow;

    static List getItems(ReachQtyPromotionFragment fragment) {
        return fragment.items;
    }

    static void showConfirmDialog(ReachQtyPromotionFragment fragment, String message,
                                  PositiveButtonListener positiveListener, NegativeButtonListener negativeListener) {
        DialogHelper.showDialog(fragment.getActivity(), null, message, fragment.getString(R.string.ok), positiveListener,
                fragment.getString(R.string.cancel), negativeListener, null);
    }

    /**
     * Adds nothing for a null or empty target list; otherwise it adds one divider, then each sale
     * page in list order through addSalePage.
     */
    static void addTargetSalePages(ReachQtyPromotionFragment fragment, PromotionDetail detail) {
        if (detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            fragment.items.add(new DividerItem());
            for (SalePageShort salePageShort : detail.TargetSalePageList) {
                addSalePage(fragment, salePageShort);
            }
        }
    }

    /** Adds the sale page's cell; the first one sold out comes under the sold-out label. */
    static void addSalePage(ReachQtyPromotionFragment fragment, SalePageShort salePage) {
        // The label is found by scanning every row, so this method adds at most one label, even
        // across pages loaded later. The label is placed by position only, so any page added after
        // it, sold out or not, follows it. For example, statuses Normal, SoldOut, SoldOut give the
        // rows page, label, page, page.
        boolean labelled = false;
        for (Object item : fragment.items) {
            labelled |= item instanceof SoldOutLabelItem;
        }
        if (!labelled && "SoldOut".equals(salePage.StatusDef)) {
            fragment.items.add(new SoldOutLabelItem());
        }
        fragment.items.add(new SalePageItem(salePage));
    }

    static void showErrorDialog(ReachQtyPromotionFragment fragment, String message,
                                DialogInterface.OnClickListener listener) {
        DialogHelper.showDialog(fragment.getActivity(), null, message, fragment.getString(R.string.ok), listener,
                null, null, null);
    }

    /**
     * Shows the spinner, then refetches the cart, and CartReloadCallback receives the result.
     */
    static void reloadCart(ReachQtyPromotionFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.fetchCart(new CartReloadCallback(fragment));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment must be created with an arguments
        // bundle.
        promotionId = getArguments().getInt("com.torlanix.shoppingcart.reachqty.promotion.id", 0);

        View view = inflater.inflate(R.layout.fragment_promotion, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.reach_qty_promotion_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // A grid of two spans; ReachQtySpanSizeLookup, given this fragment, decides how many spans
        // each row takes.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        layoutManager.setSpanSizeLookup(new ReachQtySpanSizeLookup(this));

        final ReachQtyGridItemDecoration gridItemDecoration = new ReachQtyGridItemDecoration();
        // 6dp outer, 4dp inner and 9dp bottom are converted to pixels once here; at density 3.0
        // they become 18, 12 and 27 px.
        gridItemDecoration.leftSpacing =
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        6,
                        TorlaNixApplication.getAppResources().getDisplayMetrics()));
        gridItemDecoration.rightSpacing =
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4,
                        TorlaNixApplication.getAppResources().getDisplayMetrics()));
        gridItemDecoration.bottomSpacing =
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        9,
                        TorlaNixApplication.getAppResources().getDisplayMetrics()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(gridItemDecoration);

        adapter = new ReachQtyPromotionAdapter();
        // Both listeners are set before setAdapter, so every holder created for the list receives
        // them.
        adapter.itemListener = new ReachQtySalePageClickListener(this);
        adapter.headerListener = new SortChangeListener(this);
        recyclerView.setAdapter(adapter);
        // Scrolling near the end reaches onLoadMore through LoadMoreHelper.
        recyclerView.addOnScrollListener(new EndlessScrollListener(new LoadMoreHelper(this, null)));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String promotionName = getString(R.string.promotion);
        // The title is applied only while the fragment is attached to its activity.
        if (isAdded()) {
            MessageHelper.setTitle(promotionName, actionBar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Existing rows mean the page was shown before, so instead of loading the promotion again,
        // the shared cart status decides what to refresh. Statuses that map to neither case change
        // nothing.
        if (adapter.getItemCount() != 0) {
            switch (CartStatusMapping.statusCases[ShoppingCartDataManager.getInstance().status - 1]) {
                case 1:
                    // fromCartFlow records that this fragment set PROMOTION_OPENED, so
                    // clearFromCartFlag resets the shared status only in that case.
                    fromCartFlow = true;
                    ShoppingCartDataManager.getInstance().status = ShoppingCartDataManager.Status.PROMOTION_OPENED;

                    progressBar.setVisibility(View.VISIBLE);
                    fetchCart(new CartReloadCallback(this));
                    break;
                case 2:
                    ShoppingCartDataManager dataManager = ShoppingCartDataManager.getInstance();
                    // Parses cartJson, which ShoppingCartSubscriber stores on every cart fetch, so
                    // this branch makes no request.
                    cart2 = ApiUrlProvider.gson.fromJson(dataManager.cartJson, ShoppingCartV4.class);
                    bindCartToItems();
                    break;
            }
            return;
        }
        // First show: fetch the cart, then chain to the promotion through
        // ShoppingCartToPromotionFunc, and ReachQtyDetailSubscriber receives the result. The
        // second request argument is the string that decodeString builds from seedBytes2.
        progressBar.setVisibility(View.VISIBLE);
        requestSubscriptions.add(TorlaNixApiClient
                .fetchShoppingCart(854, decodeString(0, (short) 0, (short) 0).intern())
                .flatMap(new ShoppingCartToPromotionFunc(this))
                .subscribe(new ReachQtyDetailSubscriber(this)));
    }

    /**
     * Pushes the new cart into the summary before redrawing: the summary shows while the cart
     * holds this promotion's sale pages.
     */
    final void bindCartToItems() {
        ReachQtySummaryItem summary = new ReachQtySummaryItem(promotionId, cart2);
        // Only a summary at index 0 is removed, so at most one summary row is kept; when the new
        // summary's promotionList is null, none is re-added and the row disappears.
        if (!items.isEmpty() && items.get(0) instanceof ReachQtySummaryItem) {
            items.remove(0);
        }
        if (summary.promotionList != null) {
            items.add(0, summary);
        }
        // A full redraw is used because the row count can change by one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes every pending request but keeps the set usable, so the next
        // onResume can add to it again.
        requestSubscriptions.clear();
    }

    @Override
    public final void onLoadMore() {
        // The offset counts the sale pages only, not the summary, header, divider and label rows.
        // Each page holds 50 entries.
        int offset = 0;
        for (Object item : items) {
            if (item instanceof SalePageItem) {
                offset++;
            }
        }
        // For example, with 50 sale pages loaded the next request asks for offset 50 and count 50,
        // and NextPageSubscriber receives the page.
        requestSubscriptions.add(TorlaNixApiClient.fetchPromotionDetailList(promotionId, offset, 50)
                .subscribe(new NextPageSubscriber(this)));
    }

    @Override
    public final boolean onBackPressed() {
        clearFromCartFlag();
        return false;
    }

    @Override
    public final void clearFromCartFlag() {
        // The shared status is reset only if this fragment set it, and the flag is cleared, so a
        // second call does nothing.
        if (fromCartFlow) {
            ShoppingCartDataManager.getInstance().status = ShoppingCartDataManager.Status.PROMOTION_CLOSED;
            fromCartFlow = false;
        }
    }

    /**
     * Builds a six-character string: it starts at 50, and each next value adds the following
     * seedBytes2 entry, from index 4 on, and subtracts 1. Each byte becomes one char through the
     * high-byte String constructor.
     */
    private static String decodeString(int offset, short first, short second) {
        int index = 0;
        int position = 3;
        int value = 50;
        byte[] source = seedBytes2;
        byte[] values = new byte[6];
        while (true) {
            values[index] = (byte) value;
            if (index == 5) {
                return new String(values, 0);
            }
            index++;
            position++;
            value = source[position] + value - 1;
            int parityCheck = (parity2 + 11) % 2;
        }
    }
    static {
        seedBytes2 = new byte[]{(byte) 37, (byte) -70, (byte) -85, (byte) 46, (byte) -3, (byte) 4, (byte) 5, (byte) -6, (byte) 3};
    }
}
