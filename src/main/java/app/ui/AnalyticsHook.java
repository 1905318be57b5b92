package app.ui;

/**
 * An analytics sender that can be switched on and off.
 */
public interface AnalyticsHook {
    void setEnabled(boolean enabled);

    boolean isEnabled();
}
