package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;

/**
 * Draws one serial number as a square barcode off the main thread and hands it to the callback
 * with the serial number and its slot.
 */
final class BarcodeAsyncTask extends AsyncTask<String, Void, Bitmap> {
    BarcodeLoadedCallback callback;
    private int size;
    private BarcodeFormat format;
    private int count;
    private String serialNumber;

    BarcodeAsyncTask(Context context, int size, BarcodeFormat format, int count) {
        this.size = size;
        this.format = format;
        this.count = count;
    }

    @Override
    protected Bitmap doInBackground(String... values) {
        serialNumber = values[0];
        return BarcodeGenerator.draw(serialNumber, format.name(), size, size, 0);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (callback != null) {
            callback.onBarcodeLoaded(result, serialNumber, count);
        }
    }
}
