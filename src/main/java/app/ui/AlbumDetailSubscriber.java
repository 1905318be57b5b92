/*
 * Takes the album detail response and hands it to the presenter's shared detail handler as an
 * album.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;

final class AlbumDetailSubscriber extends BaseSubscriber {

	private InfoModulePresenter presenter;
	private SelectionCallback view;

	AlbumDetailSubscriber(InfoModulePresenter presenter, SelectionCallback view) {
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public final void onNext(Object result) {
		// The cast is unchecked, so any other result type throws ClassCastException here.
		InfoModuleAlbumDetail albumDetail = (InfoModuleAlbumDetail) result;
		// With no view attached, the response is dropped.
		if (view != null) {
			InfoModulePresenter.handleDetailResponse(presenter, view, albumDetail,
					InfoModuleType.ALBUM);
		}
	}
}
