/*
 * Switches a sale page list between three layouts when a banner option is selected, and also
 * offers static time helpers. Each switch swaps the fragment's item decoration and resets the
 * refresh offset to the header offset. It also sets the column span and the adapter's scroll mode,
 * records the list mode and logs an analytics event. It then refreshes the sort bar and rebinds
 * the adapter. The time helpers format or round-trip millisecond timestamps with SimpleDateFormat
 * and share no state with the listener.
 */
package app.ui;

import android.util.TypedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LayoutModeChangeListener implements BannerRadioGroup.BannerSelectListener {
    private SalePageListFragment fragment;

    LayoutModeChangeListener(SalePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int index) {
        // The old decoration is removed before a new one is made; otherwise decorations from
        // earlier switches would stack and apply their spacing twice.
        this.fragment.recyclerView.removeItemDecoration(this.fragment.itemDecoration);
        this.fragment.recyclerView.invalidateItemDecorations();
        if (index != 0) {
            // Index 1 is the two-column grid with 8dp spacing; any index other than 0 or 1 falls
            // to the divider list below.
            if (index == 1) {
                AnalyticsHelper.trackEvent(this.fragment.getString(R.string.ga_category_salepage_list), this.fragment.getString(R.string.ga_action_switch_layout), this.fragment.getString(R.string.ga_label_layout_grid));
                this.fragment.itemDecoration = new GridSpacingDecoration();
                // When the list shows a header picture the grid decoration is told so, and its
                // header offset is taken from headerScroll.
                if (this.fragment.recyclerView.hasHeaderPicture) {
                    ((GridSpacingDecoration) this.fragment.itemDecoration).hasHeader = true;
                }
                ((GridSpacingDecoration) this.fragment.itemDecoration).spanCount = index;
                ((GridSpacingDecoration) this.fragment.itemDecoration).spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, TorlaNixApplication.getAppResources().getDisplayMetrics()));
                ((GridSpacingDecoration) this.fragment.itemDecoration).headerOffset = this.fragment.headerScroll.getHeaderOffset();
                this.fragment.recyclerView.addItemDecoration(this.fragment.itemDecoration);
                SalePageListFragment.setRefreshOffset(this.fragment, this.fragment.headerScroll.getHeaderOffset());
                this.fragment.recyclerView.setViewSpan(2);
                this.fragment.adapter.scrollMode = 1;
                this.fragment.listMode = ListMode.s;
            } else {
                AnalyticsHelper.trackEvent(this.fragment.getString(R.string.ga_category_salepage_list), this.fragment.getString(R.string.ga_action_switch_layout), this.fragment.getString(R.string.ga_label_layout_list));
                // List mode uses a divider decoration whose top offset is replaced by the header
                // offset instead of its 56dp default.
                this.fragment.itemDecoration = new DividerItemDecoration(this.fragment.getActivity());
                ((DividerItemDecoration) this.fragment.itemDecoration).topOffset = this.fragment.headerScroll.getHeaderOffset();
                this.fragment.recyclerView.addItemDecoration(this.fragment.itemDecoration);
                SalePageListFragment.setRefreshOffset(this.fragment, this.fragment.headerScroll.getHeaderOffset());
                this.fragment.recyclerView.setViewSpan(1);
                this.fragment.adapter.scrollMode = 2;
                this.fragment.listMode = ListMode.l;
            }
        } else {
            // Index 0 is the big single-column layout: a grid decoration with 0dp spacing, span 1
            // and scroll mode 0.
            AnalyticsHelper.trackEvent(this.fragment.getString(R.string.ga_category_salepage_list), this.fragment.getString(R.string.ga_action_switch_layout), this.fragment.getString(R.string.ga_label_layout_big));
            this.fragment.itemDecoration = new GridSpacingDecoration();
            if (this.fragment.recyclerView.hasHeaderPicture) {
                ((GridSpacingDecoration) this.fragment.itemDecoration).hasHeader = true;
            }
            ((GridSpacingDecoration) this.fragment.itemDecoration).spanCount = index;
            ((GridSpacingDecoration) this.fragment.itemDecoration).spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, TorlaNixApplication.getAppResources().getDisplayMetrics()));
            ((GridSpacingDecoration) this.fragment.itemDecoration).headerOffset = this.fragment.headerScroll.getHeaderOffset();
            this.fragment.recyclerView.addItemDecoration(this.fragment.itemDecoration);
            SalePageListFragment.setRefreshOffset(this.fragment, this.fragment.headerScroll.getHeaderOffset());
            this.fragment.recyclerView.setViewSpan(1);
            this.fragment.adapter.scrollMode = 0;
            this.fragment.listMode = ListMode.b;
        }
        // Both calls run for every index, so the sort bar and every bound item pick up the new
        // mode.
        this.fragment.sortBar.refresh(null);
        this.fragment.adapter.notifyDataSetChanged();
    }

    public LayoutModeChangeListener() {}

    /**
     * Formats the time to seconds precision and parses it back in the default time zone, which
     * drops the milliseconds. For example, an input 5,123 ms past a whole second returns 5,000 ms
     * past it. Throws ParseException if the text cannot be parsed.
     */
    public static long truncateToSeconds(long milliseconds)
            throws ParseException {
        java.util.Date date = new java.util.Date();
        date.setTime(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String stringifiedDate = dateFormat.format(date);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date testingStamp = simpleDateFormat.parse(stringifiedDate);

        return testingStamp.getTime();
    }

    /**
     * Formats in the device's default locale and time zone; the format string follows
     * SimpleDateFormat patterns.
     */
    public static String formatTime(long milliseconds, String format) {
        java.util.Date date = new java.util.Date();
        date.setTime(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatTimeInZone(long milliseconds, String format,
                                          TimeZone timeZone) {
        java.util.Date date = new java.util.Date();
        date.setTime(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // A null time zone leaves the formatter on the default zone, so the result matches
        // formatTime.
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat.format(date);
    }
}
