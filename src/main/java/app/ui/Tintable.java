/*
 * Contract for views whose color, icon, indexed color and progress can be set from outside.
 */
package app.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public interface Tintable {
    void setColor(@ColorInt int color);
    void setIconRes(@DrawableRes int resId);
    void setColorAt(int index, @ColorInt int color);
    void setProgress(float progress);
    int getColor();
}
