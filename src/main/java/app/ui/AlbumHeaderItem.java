package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;

/** The head row of a album detail: the album itself. */
final class AlbumHeaderItem {
    final InfoModuleAlbumDetailData data;

    AlbumHeaderItem(InfoModuleAlbumDetailData data) {
        this.data = data;
    }
}
