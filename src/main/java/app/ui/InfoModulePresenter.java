package app.ui;

import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class InfoModulePresenter extends BaseFragment2 {
    ShareParcel currentData;

    /**
     * Builds the detail list for article, album or video: a header, then a divider and one row per
     * item when the item list is non-empty. Only API0001 calls onDetailLoaded; other codes call
     * onDetailFailed. A null code or message, or another type, calls neither.
     */
    static void handleDetailResponse(InfoModulePresenter presenter, InfoDetailCallback callback, Parcelable response, InfoModuleType type) {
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
            ApiReturnCode code = EnumLookup.find(returnCode, ApiReturnCode.values());
            switch (code) {
                case API0001:
                    // The detail items are converted twice: once into items after the header, and
                    // once as the separate list passed here.
                    callback.onDetailLoaded(items, toItemList(detailItems), isNotAlbum);
                    return;
                default:
                    callback.onDetailFailed(message);
                    break;
            }
        }
    }

    public final void loadArticleDetail(ArticleDetailView presenter, int infoId) {
        this.addSubscription(TorlaNixApiClient.fetchArticleDetail(infoId).subscribe(new ArticleDetailSubscriber(this, presenter)));
    }

    public final void loadAlbumDetail(ForwardingListener presenter, int infoId) {
        this.addSubscription(TorlaNixApiClient.fetchAlbumDetail(infoId).subscribe(new AlbumDetailSubscriber(this, presenter)));
    }

    public final void loadVideoDetail(VideoDetailView presenter, int infoId) {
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
}
