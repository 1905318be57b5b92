package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats server dates for the date-range texts. log and reset are debug hooks of the call sites:
 * they keep no state and do nothing.
 */
final class DateRangeFormatter {

    private DateRangeFormatter() {
    }

    /**
     * Epoch milliseconds as text, shown as "yyyy/MM/dd HH:mm" in the given offset (e.g. "+0800";
     * the device zone when empty).
     */
    static String format(String time, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        if (timezone != null && timezone.length() > 0) {
            format.setTimeZone(TimeZone.getTimeZone("GMT" + timezone));
        }
        return format.format(new Date(Long.parseLong(time)));
    }

    static void log() {
    }

    static void reset() {
    }
}
