package app.ui;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs the promotion page's refresh on the main thread each time the timer fires.
 */
final class RefreshTimerTask extends TimerTask {
    private PromotionDetailFragment fragment;

    RefreshTimerTask(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Activity activity = this.fragment.getActivity();
        Runnable refresh = PromotionDetailFragment.getRefreshRunnable(this.fragment);
        if (activity != null && refresh != null) {
            activity.runOnUiThread(refresh);
        }
    }
}
