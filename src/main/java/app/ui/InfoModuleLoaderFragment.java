package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Base of the info-module list screen: requests one page of articles, albums or videos.
 */
public class InfoModuleLoaderFragment extends RxBaseFragment
{
    /**
     * Article list request. The result reaches callback through ArticleListSubscriber, and the
     * subscription is registered via addSubscription.
     */
    public final void loadArticleList(final ArticleModuleCallback callback, final int page, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchArticleList(854, 100, page)
                .subscribe(new ArticleListSubscriber(this, callback)));
    }

    /**
     * Same request shape as loadArticleList, for the album list.
     */
    public final void loadAlbumList(final AlbumModuleCallback callback, final int page, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchAlbumList(854, 100, page)
                .subscribe(new AlbumListSubscriber(this, callback)));
    }

    /**
     * Same request shape again, for the video list.
     */
    public final void loadVideoList(final VideoModuleCallback callback, final int page, int shopId)
    {
        addSubscription(TorlaNixApiClient.fetchVideoList(854, 100, page)
                .subscribe(new VideoListSubscriber(this, callback)));
    }
}
