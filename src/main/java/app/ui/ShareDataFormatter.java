package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleDetailData;

/**
 * Reads the id, shop name and title of an album, article or video detail for its share texts;
 * other data gives 0 or "".
 */
public final class ShareDataFormatter {

    public static int getId(Object data) {
        return data instanceof InfoModuleDetailData ? ((InfoModuleDetailData) data).getId() : 0;
    }

    public static String getShopName(Object data) {
        return data instanceof InfoModuleDetailData ? ((InfoModuleDetailData) data).getShopName() : "";
    }

    public static String getTitle(Object data) {
        return data instanceof InfoModuleDetailData ? ((InfoModuleDetailData) data).getTitle() : "";
    }
}
