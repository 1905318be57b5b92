package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;

/** The head row of an album detail: the album itself, shown as its gallery (AlbumDetailItem). */
final class AlbumHeaderItem extends AlbumDetailItem {
    AlbumHeaderItem(InfoModuleAlbumDetailData data) {
        super(data);
    }
}
