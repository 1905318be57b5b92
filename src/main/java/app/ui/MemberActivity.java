package app.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * The member's Facebook login: MemberManager reports the result to LoginEventListener here.
 * LoginTypeManager and AnalyticsTracker keep their state on this screen.
 */
public class MemberActivity extends BaseActivity {
    SettingsManager settingsManager;
    MemberManager memberManager;
    /** Time stamps of AnalyticsTracker. */
    long lastUpdated;
    long tradesSumTime;

    /** Reports that the trades under the label were cleared. */
    static void clearTrades(String label) {
        DialogUtils2.trackEvent("Trades", "Clear", label);
    }

    static void clearTradesFor(String label) {
        DialogUtils2.trackEvent("Trades", "ClearFor", label);
    }

    /** Shows the message in a dialog whose button only closes it. */
    static void access$7700(MemberActivity host, String message) {
        DialogHelper.showDialog(host, "", message, host.getString(R.string.dialog_ok),
                new DismissClickListener2(host), null, null, null);
    }

    /** A cancelled login leaves the screen. */
    static void access$7200(MemberActivity host) {
        host.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsManager = SettingsManager.getInstance();
        memberManager = new MemberManager();
        memberManager.listener = new LoginEventListener(this);
        MemberManager.logIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        memberManager.callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
