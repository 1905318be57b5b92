package app.ui;

/**
 * Told when the user picks another sale page order.
 */
public interface StateListener {
    void onOrderChanged(SortOrder orderBy);
}
