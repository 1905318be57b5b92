package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id the app registered for notifications, kept in the shared preferences.
 */
public final class DeviceInfo {
    private static final String KEY = "com.torlanix.device.id";
    private final SharedPreferences preferences;

    public DeviceInfo(Context context) {
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /**
     * Stores the id; true when the same id was stored before (the device is already registered).
     */
    public boolean saveDeviceId(String deviceId) {
        boolean known = deviceId != null && deviceId.equals(getUdid());
        this.preferences.edit().putString(KEY, deviceId).apply();
        return known;
    }

    public String getUdid() {
        return this.preferences.getString(KEY, null);
    }

    public String getDeviceId() {
        return getUdid();
    }
}
