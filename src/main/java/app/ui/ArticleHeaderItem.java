package app.ui;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;

/** The head row of an article detail: the article itself. */
final class ArticleHeaderItem {
    final InfoModuleArticleDetailData data;

    ArticleHeaderItem(InfoModuleArticleDetailData data) {
        this.data = data;
    }
}
