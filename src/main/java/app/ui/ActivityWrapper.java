package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/** Gives the side menu the fragment manager of its host activity. */
final class ActivityWrapper {
    private FragmentActivity activity;

    ActivityWrapper(FragmentActivity activity) {
        this.activity = activity;
    }

    FragmentManager getSupportFragmentManager() {
        return this.activity.getSupportFragmentManager();
    }
}
