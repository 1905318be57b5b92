package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a member code or a serial number as a barcode bitmap with zxing. The type names the format,
 * in any case and with or without underscores (QRCode, Code39, EAN13, PDF_417, ...); a name that is
 * no format is Code128.
 */
public final class BarcodeGenerator {

    public interface Callback {
        /** Called with the bitmap, or with null when there is nothing to draw. */
        void onBarcodeGenerated(Bitmap bitmap);
    }

    public void generate(Callback callback, int width, int height, String value, String type, int margin) {
        callback.onBarcodeGenerated(draw(value, type, width, height, margin));
    }

    /** The barcode bitmap, or null when there is nothing to draw. */
    static Bitmap draw(String value, String type, int width, int height, int margin) {
        if (value == null || value.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(value, formatOf(type), width, height, hints);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    static BarcodeFormat formatOf(String type) {
        String name = type == null ? "" : type.toUpperCase().replace("_", "").replace("-", "");
        for (BarcodeFormat format : BarcodeFormat.values()) {
            if (format.name().replace("_", "").equals(name)) {
                return format;
            }
        }
        return BarcodeFormat.CODE_128;
    }
}
