package app.ui;

import android.util.TypedValue;

/**
 * Colors of the app theme by index: 0 primary, 1 accent.
 */
public final class ThemeAttributeResolver {
    private static final int[] ATTRS = {R.attr.colorPrimary, R.attr.colorAccent};

    public static int resolve(int index) {
        TypedValue value = new TypedValue();
        TorlaNixApplication.getInstance().getTheme().resolveAttribute(ATTRS[index], value, true);
        return value.data;
    }
}
