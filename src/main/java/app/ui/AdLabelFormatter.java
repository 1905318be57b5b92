package app.ui;

/** The analytics label of a home ad: its position counted from 1. */
final class AdLabelFormatter {
    static String format(int position) {
        return "ad_" + (position + 1);
    }
}
