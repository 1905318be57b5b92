package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.design.widget.TabLayout;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Applies theme colours to views and their drawables.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** Tints the view's background drawable with the colour. */
    public static void setViewColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Removes every tab of the tab layout. */
    public static void clearTabs(TabLayout tabLayout) {
        tabLayout.removeAllTabs();
    }

    /** The view's background is pressedColor while pressed, color otherwise. */
    public static void setColors(View view, int color, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[]{}, new ColorDrawable(color));
        view.setBackgroundDrawable(drawable);
    }

    /** Fills the view's background with the colour. */
    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /** The text shows selectedColor while selected or pressed, normalColor otherwise. */
    public static void setSelectableTextColors(TextView view, int selectedColor, int normalColor) {
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {}},
                new int[]{selectedColor, selectedColor, normalColor}));
    }

    /** Gives the button the drawable, tinted checkedColor while checked and normalColor otherwise. */
    public static void setTintedButtonDrawable(CompoundButton button, int drawableId, int checkedColor, int normalColor) {
        Drawable drawable = DrawableCompat.wrap(button.getResources().getDrawable(drawableId).mutate());
        DrawableCompat.setTintList(drawable, new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedColor, normalColor}));
        button.setButtonDrawable(drawable);
    }

    /** Sets the text colour. */
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /** Sets the text colour and tints the background drawable with the other colour. */
    public static void setTextColorAndBackground(TextView view, int textColor, int backgroundColor) {
        view.setTextColor(textColor);
        setViewColor(view, backgroundColor);
    }

    /** Tints the image, pressedColor while pressed and normalColor otherwise. */
    public static void tintImageView(ImageView view, int pressedColor, int normalColor) {
        view.setImageDrawable(tintDrawable(view.getDrawable(), normalColor, pressedColor));
    }

    /** Returns a copy of the drawable tinted with the colour (pressedColor while pressed). */
    public static Drawable tintDrawable(Drawable drawable, int color, int pressedColor) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tinted, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
        return tinted;
    }

    /** The drawable resource tinted with the colour (pressedColor while pressed). */
    public static Drawable createDrawable(int drawableId, int color, int pressedColor) {
        return tintDrawable(TorlaNixApplication.getAppResources().getDrawable(drawableId), color, pressedColor);
    }

    /** Tints the text view's compound drawables with the colour (pressedColor while pressed). */
    public static void setCompoundDrawableColor(TextView view, int color, int pressedColor) {
        Drawable[] drawables = view.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                drawables[i] = tintDrawable(drawables[i], color, pressedColor);
            }
        }
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** Shows the drawable at the right of the text. */
    public static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /** Colours for text that is selectedColor while selected, normalColor otherwise. */
    public static ColorStateList createColorStateList(int selectedColor, int normalColor) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
    }
}
