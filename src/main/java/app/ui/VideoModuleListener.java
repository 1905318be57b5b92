package app.ui;

import com.torlanix.data.model.infomodule.videolist.VideoModule;

/** Receives a loaded video list. */
interface VideoModuleListener {
    void onLoaded(VideoModule module);
}
