package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.InfoModuleDetailData;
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
     * item when the item list is non-empty. Only API0001 calls onSelectionChanged; other codes call
     * onSearchTextChanged with the message. A null code or message, or another type, calls neither.
     */
    static void handleDetailResponse(InfoModulePresenter presenter, SelectionCallback callback, Parcelable response, ModuleConfig type) {
        ArrayList items = new ArrayList<>();
        List<InfoModuleCommonDetailDataItemList> detailItems = new ArrayList<>();
        boolean isNotAlbum = false;
        String returnCode;
        String message;
        switch (type) {
            case ARTICLE: {
                InfoModuleArticleDetail detail = (InfoModuleArticleDetail) response;
                // currentData is replaced before the return code is checked, so even a failed
                // response becomes the share data.
                presenter.currentData = new ShareParcel(detail.getData(), type);
                isNotAlbum = true;
                returnCode = detail.getReturnCode();
                message = detail.getMessage();
                if (detail.getData() != null) {
                    items.add(new ArticleHeaderItem(detail.getData()));
                    // Data is already known to be non-null here, so this reduces to "item list not
                    // empty". An empty list yields only the header.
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
            default:
                returnCode = null;
                message = null;
                break;
        }

        if (returnCode != null && message != null) {
            ApiReturnCode code = EnumHelper.parseEnum(returnCode, ApiReturnCode.values());
            switch (code) {
                case API0001:
                    // The detail items are converted twice: once into items after the header, and
                    // once as the separate list passed here.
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
     * One SalePageResult per entry, in input order. An empty input gives an empty list.
     */
    static ArrayList<ListItem> toItemList(List<InfoModuleCommonDetailDataItemList> detailItems) {
        ArrayList<ListItem> resultList = new ArrayList<>();
        for(InfoModuleCommonDetailDataItemList itemList : detailItems) {
            resultList.add(new SalePageResult(itemList));
        }

        return resultList;
    }

    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        this.loadingView = view.findViewById(R.id.side_list_progress);
        this.adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(this.adapter);
        return view;
    }

    /**
     * Loads the detail named by the redirect extras (infomoduleType, infomoduleDetailId).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.adapter.isEmpty()) {
            String type = getArguments().getString("infomoduleType", "");
            int id = getArguments().getInt("infomoduleDetailId");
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

    /** Shows the detail rows: the head's title and subtitle, then one line per sale page row. */
    @Override
    void onSelectionChanged(ArrayList<ListItem> selected, ArrayList<ListItem> unSelected, boolean clicked) {
        this.loadingView.setVisibility(View.GONE);
        this.adapter.clear();
        for (Object row : selected) {
            InfoModuleDetailData head = row instanceof ArticleHeaderItem ? ((ArticleHeaderItem) row).data
                    : row instanceof AlbumHeaderItem ? ((AlbumHeaderItem) row).data
                    : row instanceof VideoHeaderItem ? ((VideoHeaderItem) row).data : null;
            if (head != null) {
                this.adapter.add(head.getTitle() + "\n" + head.getSubtitle());
            } else if (row instanceof ListItem) {
                this.adapter.add(((ListItem) row).getSideBarTitle());
            }
        }
    }

    /** Shows the server's message. */
    @Override
    void onSearchTextChanged(String message) {
        this.loadingView.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
