/*
 * Builds the list rows for one loaded album, article or video page. Each constructor passes the
 * page's data list to add, which makes one AlbumModuleItem for each entry. A null list gives no
 * rows. The three getters all return the same list.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videolist.VideoModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a loaded album, article or video page into list rows.
 */
final class ModuleItemsBuilder {
    private final ArrayList<ListItemInfo> items = new ArrayList<>();

    ModuleItemsBuilder(AlbumModule module) {
        add(module.getData());
    }

    ModuleItemsBuilder(ArticleModule module) {
        add(module.getData());
    }

    ModuleItemsBuilder(VideoModule module) {
        add(module.getData());
    }

    /**
     * Null data is skipped, so a page with no data still gives an empty list that can be used.
     */
    private void add(List<AlbumModuleDataList> data) {
        if (data != null) {
            for (AlbumModuleDataList entry : data) {
                this.items.add(new AlbumModuleItem(entry));
            }
        }
    }

    ArrayList<ListItemInfo> getItems() {
        return this.items;
    }

    /**
     * This is the same list that getItems returns, not a separate list of article rows.
     */
    ArrayList<ListItemInfo> getArticleItems() {
        return this.items;
    }

    ArrayList<ListItemInfo> getVideoItems() {
        return this.items;
    }
}
