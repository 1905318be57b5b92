package app.ui;

/**
 * A checkable row with icon, title and subtitle; tapping runs the action that stores the switch.
 */
public final class SettingToggleItem extends SettingItem {
    private boolean checked;

    public SettingToggleItem(int iconRes, String title, String subtitle, boolean checked, Runnable action) {
        super(iconRes, title, subtitle, action);
        this.checked = checked;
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
    public int getViewType() {
        // View type 0 identifies checkable rows.
        return 0;
    }
}
