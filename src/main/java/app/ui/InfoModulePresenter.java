/*
 * Shows one info-module detail (article, album or video) as a list. onResume picks a loader from
 * the type string in the arguments. Each loader subscribes a type-specific subscriber with a
 * ForwardingListener for this presenter. Given a parsed response and a callback,
 * handleDetailResponse builds header, divider and sale-page rows, keeps the detail in currentData
 * for the share menu, and reports either rows or a message. showDetail and showMessage override
 * ListPresenter hooks that put rows or a toast on screen, and both hide the loading view.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class InfoModulePresenter extends ListPresenter {
    ShareParcel currentData;

    /**
     * Builds the detail list for article, album or video: a header, then a divider and one row per
     * item when the item list is non-empty. Only API0001 calls onSelectionChanged, with or without
     * a message; other codes call onSearchTextChanged with the message. A null code, a failure
     * without a message, or another type, calls neither.
     */
    static void handleDetailResponse(InfoModulePresenter presenter, SelectionCallback callback, Parcelable response, InfoModuleType type) {
        // This list is raw because it mixes header, divider and SalePageResult rows.
        ArrayList items = new ArrayList<>();
        // Stays empty unless the detail has items, and then the second list given to
        // onSelectionChanged is empty too.
        List<InfoModuleCommonDetailDataItemList> detailItems = new ArrayList<>();
        // true for article and video, false for album; passed on unchanged as the last callback
        // argument.
        boolean isNotAlbum = false;
        String returnCode;
        String message;
        switch (type) {
            case ARTICLE: {
                InfoModuleArticleDetail detail = (InfoModuleArticleDetail) response;
                // currentData is replaced before the data check, so it holds a ShareParcel even
                // when getData() is null.
                presenter.currentData = new ShareParcel(detail.getData(), type);
                isNotAlbum = true;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    items.add(new ArticleHeaderItem(detail.getData()));
                    // The divider and rows are added only when the item list has entries. For
                    // example, a header with three items gives five rows: header, divider, and
                    // three SalePageResult rows. An empty list leaves only the header.
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        detailItems = detail.getData().getItemList();
                        ArrayList dividers = new ArrayList<>();
                        dividers.add(new DividerItem());
                        items.addAll(dividers);
                        items.addAll(toItemList(detailItems));
                    }
                }
                break;
            }
            case ALBUM: {
                InfoModuleAlbumDetail detail = (InfoModuleAlbumDetail) response;
                presenter.currentData = new ShareParcel(detail.getData(), type);
                isNotAlbum = false;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    items.add(new AlbumHeaderItem(detail.getData()));
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        detailItems = detail.getData().getItemList();
                        ArrayList dividers = new ArrayList<>();
                        dividers.add(new DividerItem());
                        items.addAll(dividers);
                        items.addAll(toItemList(detailItems));
                    }
                }
                break;
            }
            case VIDEO: {
                InfoModuleVideoDetail detail = (InfoModuleVideoDetail) response;
                presenter.currentData = new ShareParcel(detail.getData(), type);
                isNotAlbum = true;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    items.add(new VideoHeaderItem(detail.getData()));
                    if (detail.getData() == null || !detail.getData().getItemList().isEmpty()) {
                        detailItems = detail.getData().getItemList();
                        ArrayList dividers = new ArrayList<>();
                        dividers.add(new DividerItem());
                        items.addAll(dividers);
                        items.addAll(toItemList(detailItems));
                    }
                }
                break;
            }
            // Any other type leaves returnCode null, so no callback runs.
            default:
                returnCode = null;
                message = null;
                break;
        }

        // For example, code API0002 with a null message calls nothing, while API0002 with a
        // message calls onSearchTextChanged. API0001 passes even with a null message.
        if (returnCode != null && (message != null || ApiReturnCode.API0001.toString().equals(returnCode))) {
            ApiReturnCode code = EnumHelper.parseEnum(returnCode, ApiReturnCode.values());
            switch (code) {
                case API0001:
                    // toItemList runs again here, so the sale-page list holds new SalePageResult
                    // objects, separate from those already in items.
                    callback.onSelectionChanged(items, toItemList(detailItems), isNotAlbum);
                    return;
                default:
                    callback.onSearchTextChanged(message);
                    break;
            }
        }
    }

    public final void loadArticleDetail(SelectionCallback presenter, int infoId) {
        this.addSubscription(TorlaNixApiClient.fetchArticleDetail(infoId).subscribe(new ArticleDetailSubscriber(this, presenter)));
    }

    public final void loadAlbumDetail(ForwardingListener presenter, int infoId) {
        this.addSubscription(TorlaNixApiClient.fetchAlbumDetail(infoId).subscribe(new AlbumDetailSubscriber(this, presenter)));
    }

    public final void loadVideoDetail(SelectionCallback presenter, int infoId) {
        this.addSubscription(TorlaNixApiClient.fetchVideoDetail(infoId).subscribe(new VideoDetailSubscriber(this, presenter)));
    }

    /**
     * Wraps each entry in a SalePageResult, keeping the order. An empty list gives an empty
     * result, and a null list throws in the for-each loop.
     */
    static ArrayList<ListItem> toItemList(List<InfoModuleCommonDetailDataItemList> detailItems) {
        ArrayList<ListItem> resultList = new ArrayList<>();
        for(InfoModuleCommonDetailDataItemList itemList : detailItems) {
            resultList.add(new SalePageResult(itemList));
        }

        return resultList;
    }

    /**
     * Created in onCreateView; onResume reads its item count, so the view must exist before the
     * fragment resumes.
     */
    private InfoModuleDetailAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_module_list, container, false);
        this.loadingView = view.findViewById(R.id.info_module_progress);
        this.adapter = new InfoModuleDetailAdapter();
        // A tapped sale page opens its product page.
        this.adapter.itemClickListener = new InfoModuleView.OnItemClickListener() {
            @Override
            public void onItemClick(InfoModuleCommonDetailDataItemList item) {
                // Each tap wraps the entry in a SalePageResult, the same way toItemList does, and
                // hands it to a new SalePageCallback.
                new SalePageCallback(InfoModulePresenter.this).onSalePageLoaded(new SalePageResult(item));
            }
        };
        RecyclerView list = (RecyclerView) view.findViewById(R.id.info_module_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the arguments are present; the title comes from the detail.title extra.
        MessageHelper.showMessage(getArguments().getString("com.torlanix.infomodule.detail.title"), getActivity());
    }

    /**
     * Loads the detail named by the redirect extras (infomoduleType, infomoduleDetailId).
     */
    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the adapter is empty, so coming back to a filled screen does not fetch
        // again. A reply that only shows a message leaves it empty, so the next resume tries
        // again.
        if (this.adapter.getItemCount() == 0) {
            // A missing type defaults to "", which matches no branch, so nothing loads; a missing
            // id is 0.
            String type = getArguments().getString("infomoduleType", "");
            int id = getArguments().getInt("infomoduleDetailId");
            // One ForwardingListener for this presenter serves as the callback for whichever load
            // runs.
            ForwardingListener listener = new ForwardingListener(this);
            if (type.equals("article")) {
                loadArticleDetail(listener, id);
            } else if (type.equals("album")) {
                loadAlbumDetail(listener, id);
            } else if (type.equals("video")) {
                loadVideoDetail(listener, id);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.info_share, menu);
    }

    /** Share offers the shown detail (currentData) in the share dialog. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing works only after a response has set currentData; before that the item goes to
        // the superclass.
        if (item.getItemId() == R.id.info_share && this.currentData != null) {
            new ShareDialog(getActivity()).show(this.currentData);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the detail rows: the head, a divider and the linked sale pages. */
    @Override
    void showDetail(ArrayList<ListItem> items, ArrayList<ListItem> salePages, boolean isNotAlbum) {
        this.loadingView.setVisibility(View.GONE);
        // Clearing first makes a repeat call replace the rows instead of appending to them.
        this.adapter.items.clear();
        this.adapter.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    /** Shows the server's message. */
    @Override
    void showMessage(String message) {
        // Hides the loading view, as showDetail does, so the spinner goes away on either kind of
        // reply.
        this.loadingView.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
