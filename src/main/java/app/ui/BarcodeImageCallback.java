package app.ui;

import android.graphics.Bitmap;

/**
 * Puts a generated barcode on the member card.
 */
final class BarcodeImageCallback implements BarcodeGenerator.Callback {
    private MemberCardView cardView;

    BarcodeImageCallback(MemberCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onBarcodeGenerated(Bitmap bitmap) {
        cardView.setBarcode(bitmap);
    }
}
