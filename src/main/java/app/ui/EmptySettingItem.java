package app.ui;

/**
 * A blank separator row. It has no icon, text or action, and ignores every setter.
 */
public class EmptySettingItem implements SettingListItem {

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @SuppressWarnings("unused")
    @Override
    public void setChecked(boolean checked) {
        // do nothing, cause this is an empty item.
    }

    @Override
    public String getTitle() {
        // Null rather than empty, so any code showing this row must accept a null title.
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @SuppressWarnings("unused")
    @Override
    public void setSubtitle(String subtitle) {
        // do nothing, cause this is an empty item.
    }

    @Override
    public Runnable getAction() {
        return null;
    }

    @Override
    public int getViewType() {
        // View type 4 marks the separator row. SettingItem uses 2.
        return 4;
    }
}
