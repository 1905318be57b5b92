/*
 * Draws a right-pointing chevron scaled to whatever bounds it gets. It is one open, stroked path
 * from the upper left, through the middle right, to the lower left, 4 pixels wide.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A right-pointing arrow (a chevron) stroked in one colour over the drawable's bounds.
 */
final class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ArrowDrawable(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // With bounds 0,0,100,100 the points are (35,20), (65,50) and (35,80); STROKE style keeps
        // the open path unfilled.
        path.moveTo(b.left + b.width() * 0.35f, b.top + b.height() * 0.2f);
        path.lineTo(b.left + b.width() * 0.65f, b.centerY());
        path.lineTo(b.left + b.width() * 0.35f, b.top + b.height() * 0.8f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the chevron covers only part of its bounds and setAlpha can change
        // its transparency.
        return PixelFormat.TRANSLUCENT;
    }
}
