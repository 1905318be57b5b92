/*
 * Passes each value the article list request emits to the callback, cast to ArticleModule. A null
 * value reaches the callback as is, and any other type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

/** Hands the loaded article list to the list screen's callback. */
final class ArticleListSubscriber extends BaseSubscriber {
    private InfoModuleLoaderFragment loader;
    private ArticleModuleCallback callback;

    ArticleListSubscriber(InfoModuleLoaderFragment loader, ArticleModuleCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object obj) {
        this.callback.onLoaded((ArticleModule) obj);
    }
}
