package app.ui;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats prices and numbers for display.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static BigDecimal toDecimal(double value) {
        return BigDecimal.valueOf(value);
    }

    /** Groups thousands and keeps at most maxFractionDigits decimals, e.g. 1280.50 -> "1,280.5". */
    public static String format(BigDecimal value, int maxFractionDigits) {
        DecimalFormat format = new DecimalFormat("#,##0");
        format.setMaximumFractionDigits(maxFractionDigits);
        return format.format(value);
    }

    public static String format(double value) {
        return format(toDecimal(value), 6);
    }

    /** The text, or "" for null. */
    public static String formatText(String text) {
        return formatText(text, "");
    }

    /** The text, or the fallback for null. */
    public static String formatText(String text, String fallback) {
        return text != null ? text : fallback;
    }

    /** The count text, or "" when there is no count. */
    public static String formatCountText(Integer count, String text) {
        return count != null && count > 0 ? text : "";
    }

    /** The text cut to maxLength characters with the ellipsis appended, e.g. for a calendar title. */
    public static String truncate(String text, int maxLength, String ellipsis) {
        return text != null && text.length() > maxLength ? text.substring(0, maxLength) + ellipsis : text;
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** True for null or text of only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** The text, or "" for null. */
    public static String format(String text) {
        return formatText(text);
    }
}
