/*
 * Shows the sale pages the user has browsed in a two-column grid, fetched by id from a
 * comma-separated id list kept in shared preferences. Each resume re-reads that list, reverses it
 * so the last stored id comes first, and passes the fetch result to SalePageListByIdsSubscriber. A
 * missing or empty list shows the empty view. Between onStart and onStop the fragment is
 * registered on EventBus. There it opens a product page when an item is clicked, shows the
 * category filter dialog, or opens a chosen category's list.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.CategoryTreeEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;

public class SalePageListFragment2 extends RxBaseFragment {

    ListRecyclerView recyclerView;


    EmptyView emptyView;
    ProgressBar progressBar;
    RecyclerView.ItemDecoration itemDecoration;

    private BannerRadioGroup radioBanner;
    SalePageCategoryAdapter adapter;
    ListMode listMode;
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MODE_MULTI_PROCESS asks the platform to reload the file if another process has changed
        // it, so browse records written elsewhere are read.
        prefs = getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);
        // The arguments must carry the list mode under this key. A missing bundle throws here, and
        // onStart needs listMode to be non-null.
        listMode = (ListMode) getArguments().getSerializable("com.torlanix.extra.listMode");
        itemDecoration = new GridSpacingDecoration();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categoryselector_salepage2, container, false);

        emptyView = (EmptyView) view.findViewById(R.id.sale_page_category_selector_empty_view);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.sale_page_category_selector_rl_button);
        radioBanner = (BannerRadioGroup) view.findViewById(R.id.sale_page_category_selector_radio_group);
        ImageView list = (ImageView) view.findViewById(R.id.sale_page_category_selector_list);
        TorlaNixApplication.getAppResources();
        TorlaNixApplication.getAppResources();
        DrawableUtil.tintImageView(list, -13353405, -13353405);



        radioBanner.setRadioBannerOnClickListener(new RadioBannerClickListener(this));
        view.findViewById(R.id.sale_page_category_selector_first).setOnClickListener(new CategorySelectorClickListener(this));

        TextView title = (TextView) view.findViewById(R.id.sale_page_category_selector_title);
        TorlaNixApplication.getAppResources();
        title.setTextColor(Color.BLACK);

        progressBar = (ProgressBar) view.findViewById(R.id.fragment_base_progress_bar);
        recyclerView = (ListRecyclerView) view.findViewById(R.id.fragment_recycler_view);
        // Two spans per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SalePageCategoryAdapter();
        recyclerView.setAdapter(adapter);

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_base_swipe_refresh_layout);
        // Pull-to-refresh is turned off; the list reloads in onResume instead.
        refreshLayout.setEnabled(false);
        // The header helper receives the category button row and the compact button height. Scroll
        // events reach it through EndlessScrollListener.
        SimpleHeaderScroll helper = new SimpleHeaderScroll(layout, DialogUtils.getDimensionPixelSize(R.dimen.normal_compact_button_height));

        EndlessScrollListener scrollListener = new EndlessScrollListener(helper);
        recyclerView.setOnScrollListener(scrollListener);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.setScreenName(getString(R.string.dialog_about_browsed));
        AnalyticsHelper.sendScreenView();
        // Checks the radio child whose index equals the list mode's ordinal, so the enum order
        // must match the order of the group's children. An ordinal past the last child gives a
        // null child and throws.
        radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
        // Pairs with unregister in onStop, so the onEventMainThread handlers run only while the
        // fragment is started.
        EventBus.getDefault().register(this,false,0);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the browse-record message only while the fragment is attached.
        if (isAdded()) {
            MessageHelper.showMessage(context.getString(R.string.browse_record), context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<Integer> browseRecords = null;
        // With no stored value, browseRecords stays null and the empty view is shown.
        String browseRecord = prefs.getString("com.torlanix.browse.record", null);
        if (browseRecord != null) {
            // For example, "12,34,,56" gives [12, 34, 56] after the blank entry is skipped, and
            // [56, 34, 12] after the reverse.
            String[] record = browseRecord.split(",");
            browseRecords = new ArrayList<>();
            for (int i=0; i<record.length; i++) {
                if ( !"".equals(record[i].trim()) )
                    browseRecords.add(Integer.parseInt(record[i]));
            }
            Collections.reverse(browseRecords);
        }
        // A missing key and a list of only blank entries both end in the empty view.
        if (browseRecords != null && browseRecords.size()>0 ) {
            // Progress shows while the request runs; subscribe starts the fetch at once, and the
            // results arrive through the subscriber.
            progressBar.setVisibility(View.VISIBLE);
            TorlaNixApiClient.fetchSalePageListByIds(browseRecords)
                    .subscribe(new SalePageListByIdsSubscriber(this));
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Redraws the rows already in the adapter; fetched data comes later through the
        // subscriber.
        adapter.notifyDataSetChanged();

    }

    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageShort salepage = event.getSalePageShort();
        FragmentActivity activity = getActivity();
        // Opens SalePageActivity for the clicked sale page, sliding in from the right.
        Bundle bundle = ProductDetailFragment.newInstance(salepage.SalePageId, -1, PageType.Shop, null);
        IntentBuilder launcher = new IntentBuilder();
        launcher.enterAnim = R.anim.transition_from_right_enter;
        launcher.exitAnim = R.anim.transition_from_left_exit;
        launcher.targetClass = SalePageActivity.class;
        launcher.extras = bundle;
        launcher.start(activity);
    }

    /** The category tree's categories have loaded: it opens now. */
    public void onEventMainThread(ShowCategoryTreeEvent event) {
        new CategoryFilterDialog(getActivity(), -1).show();
    }

    /** A category chosen in the tree opens its sale page list. */
    public void onEventMainThread(CategoryTreeEvent event) {
        // Only events whose map carries a category id act. The value is unboxed from Integer, so a
        // value of any other type throws ClassCastException.
        if (event.getMap().containsKey("com.torlanix.categorytree.category_id")) {
            int categoryId = (Integer) event.getMap().get("com.torlanix.categorytree.category_id");
            ActivityNavigator.buildCategoryListByMode(categoryId, null).start(getActivity());
            // dismiss is called on the class itself, after navigation to the category list has
            // started.
            CategoryFilterDialog.dismiss();
        }
    }

}
