package app.ui;

/**
 * A login mode button: title and its icon, plain and selected.
 */
public interface NavigationItem {
    String getTitle();

    int getIconResId();

    int getSelectedIconResId();
}
