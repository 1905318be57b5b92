package app.ui;

/**
 * A section header row: text only, no action.
 */
public final class SettingHeaderItem extends EmptySettingItem {
    private String title;

    public SettingHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        // View type 1: text.
        return 1;
    }
}
