/*
 * Puts a loaded bitmap into one image view of the attachment pager, so the whole picture fits
 * inside it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AttachmentImageCallback implements BitmapCallback {
    private FBAttachmentPagerAdapter target;
    private ImageView imageView;

    AttachmentImageCallback(FBAttachmentPagerAdapter target, ImageView imageView) {
        this.target = target;
        this.imageView = imageView;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // The scale type changes only on success, so a failed load keeps the view's earlier scale
        // type.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageView.setImageBitmap(bitmap);
    }

    /**
     * A failed load leaves the image view as it was.
     */
    @Override
    public final void onError() {
    }
}
