/*
 * Shows a shop's promotions under two sort tabs, Newest and ComingToEnd, requested in pages of 50
 * through TorlaNixApiClient with a fixed first argument of 854. onCreateView binds the views and
 * selects the Newest tab, and onResume either shows notify messages passed in the arguments or
 * starts the first load. The tab listeners and onLoadMore all go through loadPromotions. Each
 * response returns through PromotionDiscountListener to showPromotions, which clears and refills
 * the shared promotions list or appends to it. The adapter holds that same list and its sortType
 * records the current tab.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class PromotionListFragment extends PromotionBaseFragment implements LoadMoreHelper.LoadMoreListener {
    private LinearLayout newestButton;
    private LinearLayout comingToEndButton;

    RecyclerView recyclerView;

    View allIndicator;
    TextView allTab;

    View comingToEndIndicator;
    TextView comingToEndTab;

    TextView promotionCountText;

    ProgressBar progressBar;

    EmptyView emptyView;

    /**
     * The adapter is pointed at this very list object, so appending here and calling
     * notifyDataSetChanged shows new rows.
     */
    ArrayList promotions;

    /**
     * Its sortType field records the selected tab, and the tab listeners and onLoadMore read it.
     */
    PromotionListAdapter adapter;

    /**
     * A new listener replaces this one on every full load.
     */
    EndlessScrollListener scrollListener;

    RelativeLayout header;

    /**
     * The list exists before any view does, so showPromotions can clear and fill it straight away.
     */
    public PromotionListFragment() {
        this.promotions = new ArrayList<>();
    }

    // Highlights the "newest" tab and dims the "coming to end" tab.
    void selectNewestTab() {
        ThemeColors.getInstance();
        allTab.setTextColor(Color.WHITE);
        allIndicator.setVisibility(View.VISIBLE);
        ThemeColors.getInstance();
        allIndicator.setBackgroundColor(-26317);
        ThemeColors.getInstance();
        comingToEndTab.setTextColor(-4737097);
        comingToEndIndicator.setVisibility(View.INVISIBLE);
    }

    // Handles a promotion list response: appends when loading more, otherwise rebuilds the list.
    void showPromotions(PromotionDiscount discount, boolean append) {
        // A null code changes nothing, and the progress bar is left as it was.
        ApiReturnCode code = EnumHelper.parseEnum(discount.getReturnCode(), ApiReturnCode.values());
        if (code != null) {
            switch (code) {
                case API0001:
                    if (append) {
                        // If an append response has no data or no promotions, the switch is left
                        // without touching the list.
                        if (discount.getData() != null && discount.getData().getPromotionList().size() != 0) {
                            PromotionItemsBuilder itemsBuilder = new PromotionItemsBuilder(discount);
                            promotions.addAll(itemsBuilder.getItems());
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        break;
                    }
                    // Clearing before refilling makes a tab switch replace the rows instead of
                    // mixing both sort orders.
                    if (promotions != null) {
                        promotions.clear();
                    }
                    if (discount.getData() != null) {
                        // A total of zero hides the header and the list and shows the empty view,
                        // and the list has already been cleared above.
                        if (discount.getData().getPromotionCount() == 0) {
                            header.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            header.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            // The resource format receives the server's total count, for example
                            // 12, not the number of rows on this page.
                            String countText = String.format(getString(R.string.promotion_count_format),
                                    Integer.valueOf(discount.getData().getPromotionCount()));
                            promotionCountText.setText(countText);
                            ThemeColors.getInstance();
                            DrawableUtil.setViewColor(promotionCountText, Color.WHITE);
                            PromotionItemsBuilder itemsBuilder = new PromotionItemsBuilder(discount);
                            promotions.addAll(itemsBuilder.getItems());
                        }
                    }
                    // Removing the old scroll listener keeps exactly one attached, so a single
                    // scroll requests one page rather than one per earlier load.
                    if (scrollListener != null) {
                        recyclerView.removeOnScrollListener(scrollListener);
                    }
                    // The fragment is passed in as the LoadMoreListener, so scrolling to the end
                    // calls onLoadMore.
                    scrollListener = new EndlessScrollListener(new LoadMoreHelper(this, null));
                    recyclerView.addOnScrollListener(scrollListener);
                    adapter.items = promotions;
                    adapter.onItemClickListener = new PromotionActionCallback(this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // This hides the spinner that onResume or a tab tap showed.
                    progressBar.setVisibility(View.GONE);
                    return;
                // The server message is shown in a dialog that cannot be cancelled. The only way
                // out is the confirm button, handled by DialogBackPressListener.
                case API0002: {
                    Context ctx = getContext();
                    String message = discount.getMessage();
                    DialogBackPressListener confirmListener = new DialogBackPressListener(this);
                    new AlertDialog.Builder(ctx)
                            .setMessage(message)
                            .setPositiveButton("\u78ba\u8a8d", confirmListener)
                            .setCancelable(false)
                            .show();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.activity_promotion, container, false);

        allTab = (TextView) v.findViewById(R.id.promotion_all_tab);
        allIndicator = v.findViewById(R.id.promotion_all_indicator);
        comingToEndTab = (TextView) v.findViewById(R.id.promotion_coming_to_end_tab);
        comingToEndIndicator = v.findViewById(R.id.promotion_coming_to_end_indicator);
        promotionCountText = (TextView) v.findViewById(R.id.promotion_count_text);
        progressBar = (ProgressBar) v.findViewById(R.id.promotion_progress_bar);
        newestButton = (LinearLayout) v.findViewById(R.id.promotion_all_tab_container);
        comingToEndButton = (LinearLayout) v.findViewById(R.id.promotion_coming_to_end_tab_container);

        emptyView = (EmptyView) v.findViewById(R.id.store_promotion_empty_view);

        header = (RelativeLayout) v.findViewById(R.id.store_promotion_header);

        ThemeColors.getInstance();
        DrawableUtil.setBackgroundColor(header, Color.BLACK);

        recyclerView = (RecyclerView) v.findViewById(R.id.promotion_list);
        adapter = new PromotionListAdapter();

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new PromotionItemDecoration());

        ThemeColors.getInstance();
        allTab.setTextColor(Color.WHITE);
        ThemeColors.getInstance();
        comingToEndTab.setTextColor(-4737097);
        allIndicator.setVisibility(View.VISIBLE);
        ThemeColors.getInstance();
        allIndicator.setBackgroundColor(-26317);
        // GONE here, while selectNewestTab uses INVISIBLE, so this indicator takes no layout space
        // until ComingToEndClickListener first makes it visible.
        comingToEndIndicator.setVisibility(View.GONE);

        // Listeners go on the tab containers, so the whole container area responds to taps.
        newestButton.setOnClickListener(new NewestClickListener(this));
        comingToEndButton.setOnClickListener(new ComingToEndClickListener(this));

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The popup message is shown only while the fragment is attached.
        if (isAdded()) {
            MessageHelper.showMessage(context.getString(R.string.popup_activity_title), context);
        }
        String loadingMessage = getString(R.string.common_message_loading);
        AnalyticsHelper.setScreenName(loadingMessage);
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // As the notify screen's third tab, the page shows the activity messages it was handed.
        ArrayList<NotifyMessage> messages = getArguments() == null ? null
                : getArguments().<NotifyMessage>getParcelableArrayList("com.torlanix.notify.bundle");
        // When messages were passed in, the list shows them and no promotion request is made.
        if (messages != null) {
            recyclerView.setAdapter(new NotifyMessageAdapter(getActivity(), messages));
            return;
        }

        // A request is made only while the adapter is empty, so coming back to a filled list does
        // not fetch it again.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            String sortType = PromotionSortType.Newest.name();
            PromotionDiscountListener promotionDiscountListener = new PromotionDiscountListener(this, false);
            this.subscriptions.add(TorlaNixApiClient.fetchShopPromotionDiscountList(854, sortType, INITIAL_OFFSET, PromotionListFragment.PAGE_SIZE)
                    .subscribe(new PromotionResultSubscriber(this, promotionDiscountListener)));
        }
    }

    /**
     * The append flag travels with the listener to showPromotions. The subscription is kept in
     * subscriptions along with the fragment's other requests.
     */
    final void loadPromotions(String sortType, int offset, boolean append) {
        PromotionDiscountListener promotionDiscountListener = new PromotionDiscountListener(this, append);
        this.subscriptions.add(TorlaNixApiClient.fetchShopPromotionDiscountList(854, sortType, offset, PAGE_SIZE)
                .subscribe(new PromotionResultSubscriber(this, promotionDiscountListener)));
    }

    private static int PAGE_SIZE = 50;
    private static int INITIAL_PAGE = 0;
    /**
     * This reads PAGE_SIZE and must stay declared below it: 0 * 50 + 0 = 0.
     */
    private static int INITIAL_OFFSET = INITIAL_PAGE * PAGE_SIZE + 0;

    @Override
    public final void onLoadMore() {
        // The next offset equals the rows already shown, for example 50 rows give a request for
        // rows from offset 50 with size 50.
        int offset = INITIAL_OFFSET;

        offset += adapter.getItemCount();

        String sortType = PromotionSortType.Newest.name();
        // The current tab's sort type is mapped to its name, and any unmatched value keeps Newest.
        switch (this.adapter.sortType)
        {
            case Newest:
                sortType = PromotionSortType.Newest.name();
                break;
            case ComingToEnd:
                sortType = PromotionSortType.ComingToEnd.name();
                break;
            default:
                break;
        }

        // With append set, the response is added to the existing rows rather than replacing them.
        loadPromotions(sortType, offset, true);

    }
}
