package app.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * The member login's host, where TaskIntentBuilder opens the login page. It owns the login's hooks
 * while it runs: the Facebook login (its MemberManager, whose result LoginEventListener reports),
 * the director that opens the page that asked for the login, the verification page's bus
 * registration and the member's phone (LoginSession), and the session that a logout clears
 * (StateHolder). LoginTypeManager and MemberTradesCache keep their state on this screen.
 */
public class MemberActivity extends ContentRedirectActivity
        implements BaseView, LoginSession.Manager, SingletonHolder.Registrar {
    SettingsManager settingsManager;
    MemberManager memberManager;
    /** Time stamps of MemberTradesCache. */
    long lastUpdated;
    long tradesSumTime;

    /** Reports that the trades under the label were cleared. */
    static void clearTrades(String label) {
        AnalyticsHelper.trackEvent("Trades", "Clear", label);
    }

    static void clearTradesFor(String label) {
        AnalyticsHelper.trackEvent("Trades", "ClearFor", label);
    }

    /** Shows the message in a dialog whose button only closes it. */
    static void showMessageDialog(MemberActivity host, String message) {
        DialogHelper.showDialog(host, "", message, host.getString(R.string.dialog_ok),
                new MemberDismissClickListener(host), null, null, null);
    }

    /** A cancelled login leaves the screen. */
    static void closeLogin(MemberActivity host) {
        host.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        settingsManager = SettingsManager.getInstance();
        memberManager = new MemberManager();
        memberManager.listener = new LoginEventListener(this);
        VipMemberManager.getInstance().thirdPartyLogin = memberManager;
        LoginSession.getInstance().account = memberManager;
        LoginSession.getInstance().manager = this;
        StateHolder.getInstance().state = this;
        SingletonHolder.getInstance().delegate = this;
        ContentDirectManager.getInstance().director = new TaskIntentBuilder();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginSession.getInstance().manager == this) {
            VipMemberManager.getInstance().thirdPartyLogin = null;
            LoginSession.getInstance().account = null;
            LoginSession.getInstance().manager = null;
            StateHolder.getInstance().state = null;
            SingletonHolder.getInstance().delegate = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        memberManager.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addListener(VerifyView listener) {
        register(listener);
    }

    @Override
    public void removeListener(VerifyView listener) {
        EventBus.getDefault().unregister(listener);
    }

    /** The member's phone number, which the password login shows. */
    @Override
    public void setCellPhone(String cellPhone) {
        settingsManager.prefs.edit().putString("torlaNixCellPhone", cellPhone).apply();
    }

    @Override
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber, false, 0);
        }
    }

    /** Logged out: the session's cookies and the login type are gone. */
    @Override
    public void clear() {
        SessionManager.getInstance(this).prefManager.preferences.edit()
                .remove("com.torlanix.cookie.auth").remove("com.torlanix.cookie.uauth").apply();
        CookieHelper.clearCookies(this);
        new LoginTypeManager(this).setNoneLogin();
    }
}
