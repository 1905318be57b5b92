package app.ui;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

/**
 * Time since a location last notified, against its notify interval (minutes), both in ms. A
 * location never notified counts from 0.
 */
public final class NotifyIntervalCheck {
    public final long elapsed;
    public final long interval;

    public NotifyIntervalCheck(O2OLBSGeoModel geo) {
        Long triggerTime = geo.getTriggerTime();
        Integer notifyInterval = geo.getNotifyInterval();
        this.elapsed = System.currentTimeMillis() - (triggerTime == null ? 0L : triggerTime);
        this.interval = notifyInterval == null ? 0L : notifyInterval * 60000L;
    }
}
