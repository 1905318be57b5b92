/*
 * Reads a start and an end timestamp string from a geo model once, at construction, and reports
 * whether the current clock time falls between them, with both ends included.
 */
package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks whether current time falls within a date range from O2OLBSGeoModel.
 */
public final class DateRangeChecker {
    private String startDate;
    private String endDate;

    public DateRangeChecker(O2OLBSGeoModel geo) {
        this.startDate = geo.getStartDate();
        this.endDate = geo.getEndDate();
    }

    public final boolean isWithinRange() {
        // The pattern has no zone, so both strings are read in the device's default time zone; a
        // new formatter on each call means no SimpleDateFormat instance is shared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        boolean inRange;
        try {
            long startTs = dateFormat.parse(this.startDate).getTime();
            long endTs = dateFormat.parse(this.endDate).getTime();
            long now = System.currentTimeMillis();
            DateRangeFormatter.log();
            inRange = now >= startTs && now <= endTs;
        } catch (ParseException e) {
            e.getMessage();
            DateRangeFormatter.log();
            e.printStackTrace();
            DateRangeFormatter.log();
            // A string that doesn't fit the pattern makes the range count as not current.
            inRange = false;
        }
        return inRange;
    }
}
