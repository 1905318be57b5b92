package app.ui;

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
        return LayoutModeChangeListener.formatTimeInZone(Long.parseLong(time), "yyyy/MM/dd HH:mm",
                timezone != null && timezone.length() > 0 ? TimeZone.getTimeZone("GMT" + timezone) : null);
    }

    static void log() {
    }

    static void reset() {
    }
}
