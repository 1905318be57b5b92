/*
 * Navigation entry for the next step with a fixed title and icon. getSelectedIconResId returns 0,
 * so it names no pressed icon resource.
 */
package app.ui;

import android.content.Context;

public class NextStepItem implements NavigationItem {

    public Context context;

    public NextStepItem() {
    }

    public NextStepItem(final Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return "下一步";
    }

    @Override
    public int getIconResId() {
        return R.drawable.other_icon_next;
    }

    @Override
    public int getSelectedIconResId() {
        return 0;
    }
}
