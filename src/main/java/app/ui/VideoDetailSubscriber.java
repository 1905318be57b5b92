/*
 * Receives a loaded video detail and passes it to InfoModulePresenter.handleDetailResponse tagged
 * InfoModuleType.VIDEO, so the shared detail handler knows which module it got.
 */
package app.ui;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;

final class VideoDetailSubscriber extends BaseSubscriber {

    private InfoModulePresenter presenter;
    private SelectionCallback view;

    VideoDetailSubscriber(InfoModulePresenter presenter, SelectionCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onNext(Object result) {
        // A null view makes the result a no-op.
        if (this.view != null) {
            // The cast requires the stream to emit InfoModuleVideoDetail.
            InfoModulePresenter.handleDetailResponse(this.presenter, this.view, (InfoModuleVideoDetail) result, InfoModuleType.VIDEO);
        }
    }
}
