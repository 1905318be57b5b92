package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;

/**
 * Draws one serial number as a square barcode off the main thread and hands it to the callback
 * with the serial number and its slot.
 */
final class BarcodeAsyncTask extends AsyncTask<String, Void, Bitmap> implements BarcodeGenerator.Callback {
    BarcodeLoadedCallback callback;
    private Context context;
    private int size;
    private BarcodeFormat format;
    private int count;
    private String serialNumber;
    private Bitmap bitmap;

    BarcodeAsyncTask(Context context, int size, BarcodeFormat format, int count) {
        this.context = context;
        this.size = size;
        this.format = format;
        this.count = count;
    }

    @Override
    protected Bitmap doInBackground(String... values) {
        serialNumber = values[0];
        new BarcodeGenerator().generate(this, size, size, serialNumber, format.name(), 0);
        return bitmap;
    }

    @Override
    public void onBarcodeGenerated(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (callback != null) {
            callback.onBarcodeLoaded(result, serialNumber, count);
        }
    }
}
