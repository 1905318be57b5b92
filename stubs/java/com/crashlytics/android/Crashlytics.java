// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics/Fabric, not served here): the
// calls the app makes are kept in memory or written to the log; nothing is reported anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The instance started with Fabric.with, or null before that. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void setUserIdentifier(String identifier) {
        if (getInstance() != null) {
            getInstance().core.setUserIdentifier(identifier);
        }
    }

    public static void setUserName(String name) {
        if (getInstance() != null) {
            getInstance().core.setUserName(name);
        }
    }

    public static void logException(Throwable throwable) {
        if (getInstance() != null) {
            getInstance().core.logException(throwable);
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(new CrashlyticsCore(disabled));
        }
    }
}
