package app.ui;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Starts crash reporting with the given Crashlytics kit.
 */
public final class CrashlyticsInitializer {
    public static void init(Context context, Crashlytics crashlytics) {
        Fabric.with(context, crashlytics);
    }
}
