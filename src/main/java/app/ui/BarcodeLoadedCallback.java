package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Puts a drawn serial-number barcode and its number into slot 1, 2 or 3 of the holder and shows
 * the holder's view.
 */
final class BarcodeLoadedCallback {
    private CouponUseStatusHolder.SerialNumberHolder holder;

    BarcodeLoadedCallback(CouponUseStatusHolder.SerialNumberHolder holder) {
        this.holder = holder;
    }

    final void onBarcodeLoaded(Bitmap bitmap, String serialNumber, int count) {
        ImageView image = count == 1 ? holder.barcode1 : count == 2 ? holder.barcode2 : holder.barcode3;
        TextView text = count == 1 ? holder.serialText1 : count == 2 ? holder.serialText2 : holder.serialText3;
        image.setImageBitmap(bitmap);
        text.setText(serialNumber);
        holder.view.setVisibility(View.VISIBLE);
    }
}
