package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds a strong reference to the layout for as long as the loader keeps this callback.
 */
final class BitmapLoadCallback2 implements BitmapCallback {
    private RemoteImageLayout owner;

    BitmapLoadCallback2(RemoteImageLayout paramRemoteImageLayout) {
        this.owner = paramRemoteImageLayout;
    }

    @Override
    public final void onLoaded(Bitmap paramBitmap) {
        // MATRIX with the default matrix draws the bitmap at its own size from the top-left
        // corner.
        this.owner.contentView.setScaleType(ImageView.ScaleType.MATRIX);
        this.owner.contentView.setImageBitmap(paramBitmap);
        this.owner.contentView.setVisibility(View.VISIBLE);
        this.owner.placeholderView.setVisibility(View.GONE);
    }

    /**
     * Failure changes nothing, so the placeholder stays visible.
     */
    @Override
    public final void onError() {
    }
}
