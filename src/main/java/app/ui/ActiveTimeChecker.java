package app.ui;

import android.text.TextUtils;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Calendar;

/**
 * Checks whether the current time of day falls within a location's daily active hours ("HH:mm",
 * both inclusive). A location without active hours is always active.
 */
public final class ActiveTimeChecker {
    private String startTime;
    private String endTime;

    public ActiveTimeChecker(O2OLBSGeoModel geo) {
        this.startTime = geo.getActiveStartTime();
        this.endTime = geo.getActiveEndTime();
    }

    public final boolean isActive() {
        if (TextUtils.isEmpty(this.startTime) || TextUtils.isEmpty(this.endTime)) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int start = toMinutes(this.startTime);
        int end = toMinutes(this.endTime);
        // Hours that pass midnight, e.g. 22:00 to 02:00, wrap round.
        return start <= end ? now >= start && now <= end : now >= start || now <= end;
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
