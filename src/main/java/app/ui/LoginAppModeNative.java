package app.ui;

import android.content.Context;

/**
 * The login mode of the shop's own member account (phone number and password).
 */
public class LoginAppModeNative implements NavigationItem {

    public Context context;

    public LoginAppModeNative(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.g1_login_native);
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
