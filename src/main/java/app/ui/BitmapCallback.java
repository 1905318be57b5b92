package app.ui;

import android.graphics.Bitmap;

/**
 * Told on the main thread how an ImageLoader load ended.
 */
public interface BitmapCallback {
    void onLoaded(Bitmap bitmap);

    void onError();
}
