/*
 * Navigation entry for Facebook that returns a fixed title plus normal and pressed icon resources.
 * The optional Context is stored in a public field that none of the getters read.
 */
package app.ui;

import android.content.Context;

public class FacebookItem implements NavigationItem {

    public Context context;

    public FacebookItem() {
    }

    public FacebookItem(final Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return "Facebook";
    }

    @Override
    public int getIconResId() {
        return R.drawable.other_icon_fb;
    }

    @Override
    public int getSelectedIconResId() {
        return R.drawable.other_pressed_icon_fb;
    }
}
