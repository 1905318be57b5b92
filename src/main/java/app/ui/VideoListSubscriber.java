/*
 * Forwards each VideoModule that the subscribed request emits straight to the callback given at
 * construction.
 */
package app.ui;

import com.torlanix.data.model.infomodule.videolist.VideoModule;

/** Hands the loaded video list to the list screen's callback. */
final class VideoListSubscriber extends BaseSubscriber {
    private InfoModuleLoaderFragment loader;
    private VideoModuleCallback callback;

    VideoListSubscriber(InfoModuleLoaderFragment loader, VideoModuleCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object obj) {
        // The callback must be non-null and the result a VideoModule, or this throws.
        this.callback.onLoaded((VideoModule) obj);
    }
}
