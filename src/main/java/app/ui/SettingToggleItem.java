package app.ui;

/**
 * A checkable row with icon, title and subtitle; tapping runs the action that stores the switch.
 */
public final class SettingToggleItem implements SettingItem2 {
    private final int iconRes;
    private final String title;
    private String subtitle;
    private boolean checked;
    private final Runnable action;

    public SettingToggleItem(int iconRes, String title, String subtitle, boolean checked, Runnable action) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.action = action;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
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
        this.subtitle = subtitle;
    }

    @Override
    public Runnable getAction() {
        return action;
    }

    @Override
    public int getViewType() {
        // View type 0 identifies checkable rows.
        return 0;
    }
}
