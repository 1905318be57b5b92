package app.ui;

import android.text.format.DateUtils;

/**
 * Formats a period between two server times.
 */
final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * Start and end are epoch milliseconds as text; flags are DateUtils format flags.
     */
    static String formatRange(String start, String end, int flags) {
        return DateUtils.formatDateRange(TorlaNixApplication.getInstance(),
                Long.parseLong(start), Long.parseLong(end), flags);
    }
}
