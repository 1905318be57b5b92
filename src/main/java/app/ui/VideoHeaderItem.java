package app.ui;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;

/** The head row of a video detail: the video itself. */
final class VideoHeaderItem {
    final InfoModuleVideoDetailData data;

    VideoHeaderItem(InfoModuleVideoDetailData data) {
        this.data = data;
    }
}
