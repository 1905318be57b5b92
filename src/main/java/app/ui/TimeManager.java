package app.ui;

/**
 * The clock the e-coupon checks read, shared through instance.
 */
public final class TimeManager {
    public static TimeManager instance;

    public long getTime() {
        return System.currentTimeMillis();
    }
}
