package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws text contents as a square code of the given format (a BarcodeFormat name) and side.
 * Only plain text contents are supported; data and type are not used.
 */
public final class QrCodeGenerator {
    private String contents;
    private BarcodeFormat format;
    private int dimension;

    public QrCodeGenerator(String contents, Bundle data, String type, String format, int dimension) {
        this.contents = contents;
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    public Bitmap generate() throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
