package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModule;

/** Receives a loaded article list. */
interface ArticleModuleListener {
    void onLoaded(ArticleModule module);
}
