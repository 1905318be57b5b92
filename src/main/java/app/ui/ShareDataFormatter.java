package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

/**
 * Reads the id, shop name and title of an album, article or video detail for its share texts;
 * other data gives 0 or "".
 */
public final class ShareDataFormatter {

    public static int getId(Object data) {
        if (data instanceof InfoModuleAlbumDetailData) {
            return ((InfoModuleAlbumDetailData) data).getId();
        } else if (data instanceof InfoModuleArticleDetailData) {
            return ((InfoModuleArticleDetailData) data).getId();
        } else if (data instanceof InfoModuleVideoDetailData) {
            return ((InfoModuleVideoDetailData) data).getId();
        }
        return 0;
    }

    public static String getShopName(Object data) {
        if (data instanceof InfoModuleAlbumDetailData) {
            return ((InfoModuleAlbumDetailData) data).getShopName();
        } else if (data instanceof InfoModuleArticleDetailData) {
            return ((InfoModuleArticleDetailData) data).getShopName();
        } else if (data instanceof InfoModuleVideoDetailData) {
            return ((InfoModuleVideoDetailData) data).getShopName();
        }
        return "";
    }

    public static String getTitle(Object data) {
        if (data instanceof InfoModuleAlbumDetailData) {
            return ((InfoModuleAlbumDetailData) data).getTitle();
        } else if (data instanceof InfoModuleArticleDetailData) {
            return ((InfoModuleArticleDetailData) data).getTitle();
        } else if (data instanceof InfoModuleVideoDetailData) {
            return ((InfoModuleVideoDetailData) data).getTitle();
        }
        return "";
    }
}
