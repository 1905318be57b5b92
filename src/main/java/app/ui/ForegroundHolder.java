package app.ui;

import android.graphics.drawable.Drawable;

/**
 * The foreground drawable of a ForegroundLayout (null when it has none).
 */
final class ForegroundHolder {
    Drawable drawable;
}
