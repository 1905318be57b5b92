package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.Comparator;

/**
 * Orders candidate locations so that the one whose campaign started last comes first.
 */
public final class GeoModelComparator implements Comparator<O2OLBSGeoModel> {
    @Override
    public final int compare(O2OLBSGeoModel first, O2OLBSGeoModel second) {
        String firstStart = first.getStartDate() == null ? "" : first.getStartDate();
        String secondStart = second.getStartDate() == null ? "" : second.getStartDate();
        return secondStart.compareTo(firstStart);
    }
}
