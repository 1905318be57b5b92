/*
 * Receives the member barcode from BarcodeGenerator's callback and fills the image of a dialog
 * already on screen.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Puts the drawn member barcode into the dialog that SideBarFragment already shows.
 */
final class BarcodeDialogHolder implements BarcodeGenerator.Callback {
    private SideBarFragment fragment;
    private ImageView imageView;
    private ProgressBar progressBar;
    private Dialog dialog;

    BarcodeDialogHolder(SideBarFragment fragment, ImageView imageView, ProgressBar progressBar, Dialog dialog) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onBarcodeGenerated(Bitmap bitmap) {
        // The spinner is hidden even when the bitmap is null, so it never keeps spinning. The
        // image is set only when there is a bitmap and the dialog is still open.
        this.progressBar.setVisibility(View.GONE);
        if (bitmap != null && this.dialog.isShowing()) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
