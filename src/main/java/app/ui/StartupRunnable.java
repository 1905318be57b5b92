package app.ui;

import com.torlanix.WelcomePageActivity;

/** Runs on the main thread once the deferred app link check is done: on to the home screen. */
final class StartupRunnable implements Runnable {
    private DeferredAppLinkCallback callback;

    StartupRunnable(DeferredAppLinkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WelcomePageActivity.openHome(this.callback.activity);
    }
}
