/*
 * Forwards each value the album list request emits to the callback as an AlbumModule. Any other
 * type throws ClassCastException in onNext, while null passes through unchanged.
 */
package app.ui;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

/** Hands the loaded album list to the list screen's callback. */
final class AlbumListSubscriber extends BaseSubscriber {
    private InfoModuleLoaderFragment loader;
    private AlbumModuleCallback callback;

    AlbumListSubscriber(InfoModuleLoaderFragment loader, AlbumModuleCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object obj) {
        this.callback.onAlbumLoaded((AlbumModule) obj);
    }
}
