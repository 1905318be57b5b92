package app.ui;

/**
 * A section header row: text only, no action.
 */
public final class SettingHeaderItem implements SettingItem2 {
    private String title;

    public SettingHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public int getIconRes() {
        return 0;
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
        return null;
    }

    @Override
    public int getViewType() {
        // View type 1: text.
        return 1;
    }
}
