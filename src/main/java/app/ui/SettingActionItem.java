package app.ui;

/**
 * A row with icon and title that runs its action when tapped.
 */
public final class SettingActionItem implements SettingItem2 {
    private int iconRes;
    private String title;
    private Runnable action;

    public SettingActionItem(int iconRes, String title, Runnable action) {
        this.iconRes = iconRes;
        this.title = title;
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

    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void setSubtitle(String subtitle) {
    }

    @Override
    public Runnable getAction() {
        return action;
    }

    @Override
    public int getViewType() {
        // View type 3: icon with title.
        return 3;
    }
}
