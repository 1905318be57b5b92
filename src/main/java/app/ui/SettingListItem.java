package app.ui;

/**
 * A row of the settings list. getViewType picks its holder and layout.
 */
public interface SettingListItem {
    int getIconRes();

    boolean isChecked();

    void setChecked(boolean checked);

    String getTitle();

    String getSubtitle();

    void setSubtitle(String subtitle);

    Runnable getAction();

    int getViewType();
}
