package app.ui;

import java.util.List;

/**
 * Finds rows in the side menu list it shares with SideBarFragment; -1 when absent.
 */
public final class MenuManager {
    public List<ListItem> items;

    public MenuManager(List<ListItem> items) {
        this.items = items;
    }

    public int indexOfItem(String title) {
        for (int i = 0; i < this.items.size(); i++) {
            if (title.equals(this.items.get(i).getSideBarTitle())) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfECouponItem() {
        return indexOfType(MenuItemECoupon.class);
    }

    /** The row that opens the inbox: it carries the new-message badge. */
    public int indexOfNotifyItem() {
        for (int i = 0; i < this.items.size(); i++) {
            if (NotifyTabFragment.class.getName().equals(this.items.get(i).getNavigateName())) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfHeaderItem() {
        return indexOfType(MenuItemHeader.class);
    }

    private int indexOfType(Class<?> type) {
        for (int i = 0; i < this.items.size(); i++) {
            if (type.isInstance(this.items.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
