package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Plain settings row with an icon, title, subtitle and an optional tap action. It is never
 * checked, and only the subtitle can change after construction, as RefereeSettingSubscriber does
 * for the referee row.
 */
public class SettingItem implements SettingListItem {

    /**
     * Null for rows that do nothing on tap, such as the device id row.
     */
    private Runnable action;

    private int iconRes;
    private String title;
    private String subtitle;

    public SettingItem(@DrawableRes int iconRes, @NonNull String title, @NonNull String subtitle, @Nullable Runnable action) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }


    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @SuppressWarnings("unused")
    @Override
    public void setChecked(boolean checked) {
        // do nothing
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The only mutable field; the caller must notify the adapter for the change to show.
        this.subtitle = subtitle;
    }

    @Override
    public Runnable getAction() {
        return action;
    }

    @Override
    public int getViewType() {
        // View type 2 selects this row's layout in the adapter, apart from EmptySettingItem's 4.
        return 2;
    }
}
