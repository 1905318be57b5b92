/*
 * Handles the offline banner's actions on the welcome page. Retry starts the content redirect
 * activity, entering from the right with its own action string. Dismiss is handed to the welcome
 * activity's own handler.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;

/** 無連線頁面在 {@link com.torlanix.WelcomePageActivity}  時
 * 自行處理點+retry跟dismiss時對應到的動作 */
public class WelcomePageNavigator implements OfflineBannerView.OnOfflineClickListener {

    private WelcomePageActivity activity;

    /**
     * @param activity parent activity
     */
    public WelcomePageNavigator(WelcomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * With this constructor the activity stays null, and both actions pass that null on.
     */
    public WelcomePageNavigator() {
    }

    @Override
    public final void onOfflineRetry() {
        IntentBuilder builder = new IntentBuilder();
        builder.targetClass = ContentRedirectActivity.class;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.transition_from_right_enter;
        builder.exitAnim = R.anim.transition_from_left_exit;
        builder.start(activity);
    }

    @Override
    public final void onOfflineDismiss() {
        WelcomePageActivity.handleOfflineDismiss(activity);
    }

}
