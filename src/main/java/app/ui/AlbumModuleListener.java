package app.ui;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;

/** Receives a loaded album list. */
interface AlbumModuleListener {
    void onAlbumLoaded(AlbumModule albumModule);
}
