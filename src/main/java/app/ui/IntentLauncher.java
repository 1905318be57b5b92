/*
 * Holds an ActivityIntentFactory and an Activity together in package-visible fields, and declares
 * no methods.
 */
package app.ui;

import android.app.Activity;

public final class IntentLauncher {

    IntentFactory intentFactory;
    Activity activity;

    public IntentLauncher(ActivityIntentFactory intentFactory, Activity activity) {
        this.intentFactory = intentFactory;
        this.activity = activity;
    }

}
