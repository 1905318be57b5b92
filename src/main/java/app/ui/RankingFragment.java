package app.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The shop's best-selling sale pages of a period, in a grid.
 */
public class RankingFragment extends BaseFragment2 {
    SalePageCategoryAdapter adapter;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g3_sale_page_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.g3_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SalePageCategoryAdapter();
        adapter.scrollMode = 2;
        recyclerView.setAdapter(adapter);
        progressBar = (ProgressBar) view.findViewById(R.id.g3_progress_bar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        MessageHelper.showMessage(args.getString("com.torlanix.ranking.extra.title"), getActivity());
        if (adapter.getItemCount() > 0) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.fetchHotSaleRanking(args.getInt("com.torlanix.ranking.extra.shopId"), 0,
                args.getString("com.torlanix.ranking.extra.period")).subscribe(new BaseSubscriber<SaleRanking>() {
                    @Override
                    public void onNext(SaleRanking ranking) {
                        progressBar.setVisibility(View.GONE);
                        if (ranking != null && ranking.data != null) {
                            int count = getArguments().getInt("com.torlanix.ranking.extra.rankCount");
                            adapter.salePages.addAll(ranking.data.subList(0, Math.min(count, ranking.data.size())));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }
}
