/*
 * Navigation entry for dial verification with a fixed title and normal and pressed icons. Its
 * constructor accepts only a FragmentActivity, which is kept as a plain Context in the public
 * field.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class VerificationItem implements NavigationItem {

    public Context context;

    public VerificationItem() {
    }

    public VerificationItem(final FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public String getTitle() {
        return "撥號驗證";
    }

    @Override
    public int getIconResId() {
        return R.drawable.other_icon_wstep;
    }

    @Override
    public int getSelectedIconResId() {
        return R.drawable.other_pressed_icon_wstep;
    }
}
