package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

public class PagedApiLoader extends RxBaseFragment
{
    /**
     * Article list request. The result reaches callback through ArticleListSubscriber, and the
     * subscription is registered via addSubscription.
     */
    public final void loadFirstPage(final ArticleModuleCallback callback, final int maxPage, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchArticleList(854, 100, maxPage)
                .subscribe(new ArticleListSubscriber(this, callback)));
    }

    /**
     * Same request shape as loadFirstPage, for the album list.
     */
    public final void loadNextPage(final AlbumModuleCallback callback, final int maxPage, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchAlbumList(854, 100, maxPage)
                .subscribe(new AlbumListSubscriber(this, callback)));
    }

    /**
     * Same request shape again, for the video list.
     */
    public final void loadPageByCode(final VideoModuleCallback callback, final int maxPage, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchVideoList(854, 100, maxPage)
                .subscribe(new VideoListSubscriber(this, callback)));
    }
}
