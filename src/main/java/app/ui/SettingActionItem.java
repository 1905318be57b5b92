package app.ui;

/**
 * A row with icon and title that runs its action when tapped.
 */
public final class SettingActionItem extends SettingItem {

    public SettingActionItem(int iconRes, String title, Runnable action) {
        super(iconRes, title, null, action);
    }

    @Override
    public int getViewType() {
        // View type 3: icon with title.
        return 3;
    }
}
