/*
 * Shows a recommendation list inside a pull-to-refresh layout, loaded by the same API request when
 * the view is created and again on each refresh. RecommendationSubscriber receives this fragment
 * and a flag: false for the first load and true for refreshes. The static helpers take the
 * fragment as an argument, so they can fill the list or stop the refresh spinner from outside an
 * instance method. Behavior depends on whether there is a parent fragment: only a standalone
 * fragment configures the menu, shows its title message and always uses the resource title.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.infomodule.InfoModuleData;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class RecommendationFragment extends SwipeRefreshFragment {

    RecyclerView recyclerView;
    EmptyView emptyView;

    /**
     * Converts each InfoModuleData into an InfoModuleDataItem, keeping the order. Null data leaves
     * the screen unchanged. An empty list shows emptyView, hides the list and still installs an
     * empty adapter. Every call replaces the previous adapter, and the click listener is attached
     * after the adapter is set on the list.
     */
    static void showRecommendations(RecommendationFragment fragment, InfoModuleRecommandation recommandation) {
        List<InfoModuleData> data = recommandation.getData();
        List<InfoModuleItem> items;
        if (data == null) {
            items = null;
        } else {
            items = new ArrayList<>();
            for (InfoModuleData entry : data) {
                items.add(new InfoModuleDataItem(entry));
            }
        }
        if (items != null) {
            fragment.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            fragment.recyclerView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            InfoModuleAdapter adapter = new InfoModuleAdapter();
            adapter.items = items;
            adapter.notifyDataSetChanged();
            fragment.recyclerView.setAdapter(adapter);
            adapter.onItemClickListener = new InfoModuleItemClickListener(fragment);
        }
    }

    /**
     * Both this method and hideRefreshing only turn off the refresh spinner; they behave
     * identically.
     */
    static void stopRefreshing(RecommendationFragment fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    static void hideRefreshing(RecommendationFragment fragment) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pager layout becomes the refresh container. Because the next inflate uses
        // attachToRoot true, it returns that container, so rootView is the SwipeRefreshLayout
        // itself and the module layout is its child.
        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.pager, container, false);

        View rootView = inflater.inflate(R.layout.module_timeline_common, swipeRefreshLayout, true);
        setupBaseView();

        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.timeline_recycler_view);
        ((ScrollableContainer) rootView).setScrollableChild(this.recyclerView);

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(recyclerLayoutManager);
        this.recyclerView.addItemDecoration(new ItemSpacingDecoration());

        // The first load passes false to the subscriber; onRefresh sends the same request with
        // true.
        addSubscription(TorlaNixApiClient.fetchInfoModuleRecommandation(854).subscribe(new RecommendationSubscriber(this, false)));
        this.emptyView = (EmptyView) rootView.findViewById(R.id.emptyView);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only a standalone fragment changes the menu here.
        if (getParentFragment() == null) {
            menuHelper.configure(false, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() == null) {
            // Embedded fragments skip this message. isAdded keeps it from being shown once the
            // fragment is no longer attached.
            final String title = getInfoModuleTitle();
            if (isAdded()) {
                MessageHelper.showMessage(title, context);
            }
        }
        this.recyclerView.setOnScrollListener(new EndlessScrollListener(null));
    }

    /**
     * A standalone fragment always uses the resource title. An embedded one uses the InfoModule
     * entry from BrandConfig.configValues and falls back to the resource title when that entry is
     * missing or empty. For example, a null entry gives the resource title, and an entry "Picks"
     * gives "Picks".
     */
    final String getInfoModuleTitle() {
        if (getParentFragment() == null) {
            return getString(R.string.recommendation_lifetime_title);
        }

        String title = BrandConfig.configValues.get(ModuleType.Module.InfoModule.name());
        if ((title == null ? "" : title).isEmpty()) {
            return getString(R.string.recommendation_lifetime_title);
        }
        title = BrandConfig.configValues.get(ModuleType.Module.InfoModule.name());
        return title == null ? "" : title;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogUtils.show(getString(R.string.loading));
        DialogUtils.hide();
    }

    @Override
    public void onRefresh() {
        addSubscription(
                TorlaNixApiClient.fetchInfoModuleRecommandation(854)
                        .subscribe(new RecommendationSubscriber(this, true))
        );
    }
}
