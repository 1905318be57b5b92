package app.ui;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;

final class AlbumDetailSubscriber extends BaseSubscriber {

	private AlbumDetailPresenter presenter;
	private AlbumDetailView view;

	AlbumDetailSubscriber(AlbumDetailPresenter presenter, AlbumDetailView view) {
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public final void onNext(Object result) {
		InfoModuleAlbumDetail albumDetail = (InfoModuleAlbumDetail) result;
		// A null view makes the result a no-op.
		if (view != null) {
			AlbumDetailPresenter.access$4500(presenter, view, albumDetail,
					ModuleConfig.DEFAULT);
		}
	}
}
