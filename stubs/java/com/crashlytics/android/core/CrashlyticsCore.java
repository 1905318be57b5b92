// Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics, not served here): keys
// and user data stay in memory, exceptions go to the log.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {
    public final Map<String, Object> keys = new HashMap<>();
    private final boolean disabled;

    public CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void setInt(String key, int value) {
        keys.put(key, value);
    }

    public void setString(String key, String value) {
        keys.put(key, value);
    }

    public void setUserIdentifier(String identifier) {
        keys.put("userIdentifier", identifier);
    }

    public void setUserName(String name) {
        keys.put("userName", name);
    }

    public void logException(Throwable throwable) {
        if (!disabled) {
            Log.w("Crashlytics", "logException", throwable);
        }
    }
}
