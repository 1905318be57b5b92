/*
 * Hands a loaded article detail to the presenter's shared detail handler, tagged ARTICLE, together
 * with the view that shows it.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;

final class ArticleDetailSubscriber extends BaseSubscriber {

    private InfoModulePresenter presenter;
    private SelectionCallback view;

    ArticleDetailSubscriber(InfoModulePresenter presenter, SelectionCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onNext(Object result) {
        // A null view makes the result a no-op.
        if (this.view != null) {
            // The cast runs only when a view is set; a value of another type then throws
            // ClassCastException.
            InfoModulePresenter.handleDetailResponse(this.presenter, this.view, (InfoModuleArticleDetail) result, InfoModuleType.ARTICLE);
        }
    }
}
