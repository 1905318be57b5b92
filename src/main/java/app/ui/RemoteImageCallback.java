/*
 * Receives the bitmap loaded for a RemoteImageLayout and replaces the layout's placeholder with
 * it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class RemoteImageCallback implements BitmapCallback {
    private RemoteImageLayout owner;

    RemoteImageCallback(RemoteImageLayout layout) {
        this.owner = layout;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        this.owner.contentView.setScaleType(ImageView.ScaleType.MATRIX);
        this.owner.contentView.setImageBitmap(bitmap);
        this.owner.contentView.setVisibility(View.VISIBLE);
        this.owner.placeholderView.setVisibility(View.GONE);
    }

    @Override
    public final void onError() {
    }
}
