package app.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * A login web page opened for a phone number (argument com.torlanix.extra.url), which also shows
 * the login flow's message dialogs.
 */
public class PhoneLoginWebFragment extends WebContentFragment {
    Context activity;
    String title;
    String message;

    static PhoneLoginWebFragment newInstance(String cellPhone, String url, boolean checkPreviousVisit, boolean pushApp,
            String source) {
        Bundle args = new Bundle();
        args.putString(WebViewActivity.EXTRA_URL, url);
        args.putString("loginCellPhone", cellPhone);
        args.putBoolean("checkPreviousVisit", checkPreviousVisit);
        args.putBoolean("pushApp", pushApp);
        args.putString("source", source);
        PhoneLoginWebFragment fragment = new PhoneLoginWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The question asked before a password reset is applied for the phone number. */
    static String getResetPasswordMessage(String cellPhone, String type, boolean checkPreviousVisit,
            boolean backToApp, String source) {
        return TorlaNixApplication.getInstance().getString(R.string.g7_reset_password_confirm, cellPhone);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = context;
    }

    /** Shows a message dialog with one confirm button. */
    final void show(String title, String message) {
        DialogUtils.showDialog(activity, title, message, null, null, null, null, null);
    }
}
