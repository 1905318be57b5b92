/*
 * Shows a ranked list through a SalePageCategoryAdapter whose bind also shows each row's rank.
 * onCreateView builds the list. onStart registers for events and sets the title. While the adapter
 * is still empty, it also fetches the ranking with the shop, category and period from the
 * arguments and keeps the first rankCount entries. onStop unregisters, so tile clicks reach
 * onEventMainThread only while the fragment is started.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The best-selling sale pages of the period and category (0: the whole shop) that its builder
 * passes, as many as its rank count, each with its rank; a tile opens its product page. Titled
 * with the name its opener gives, else as the hot-sale ranking.
 */
public class RankingFragment extends RxBaseFragment {
    SalePageCategoryAdapter adapter;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g3_sale_page_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.g3_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SalePageCategoryAdapter() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView rank = (TextView) holder.itemView.findViewById(R.id.sale_page_rank);
                // Rank comes from the adapter position, so position 0 shows rank 1 and the rows
                // must keep the server's order.
                rank.setText(getString(R.string.ranking_rank, position + 1));
                rank.setVisibility(View.VISIBLE);
            }
        };
        adapter.scrollMode = 2;
        recyclerView.setAdapter(adapter);
        progressBar = (ProgressBar) view.findViewById(R.id.g3_progress_bar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this, false, 0);
        // Arguments must be set when the fragment is built; every key below is read from them.
        Bundle args = getArguments();
        String title = args.getString("com.torlanix.ranking.extra.title");
        MessageHelper.showMessage(title != null ? title : getString(R.string.ranking_title), getActivity());
        // onStart runs again each time the fragment returns, e.g. back from a product page. A
        // filled list is kept rather than fetched and appended a second time.
        if (adapter.getItemCount() > 0) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.fetchHotSaleRanking(args.getInt("com.torlanix.ranking.extra.shopId"),
                args.getInt("com.torlanix.ranking.extra.categoryId"), args.getString("com.torlanix.ranking.extra.period"))
                .subscribe(new BaseSubscriber<SaleRanking>() {
                    @Override
                    public void onNext(SaleRanking ranking) {
                        progressBar.setVisibility(View.GONE);
                        if (ranking != null && ranking.data != null) {
                            // A missing rankCount reads as 0, which keeps no rows.
                            int count = getArguments().getInt("com.torlanix.ranking.extra.rankCount");
                            // Keeps at most rankCount rows: with rankCount 10 and 7 results,
                            // min(10, 7) gives 7 rows; with 30 results, the first 10 are kept.
                            adapter.salePages.addAll(ranking.data.subList(0, Math.min(count, ranking.data.size())));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress bar after the base error handling. The list stays
                        // empty, so the next onStart fetches again.
                        super.onError(e);
                        progressBar.setVisibility(View.GONE);
                    }
                }));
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
}
