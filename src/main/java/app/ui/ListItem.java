package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * A row of a two-level menu (side menu, category tree): title, icon, badge, the page it opens and
 * its sub-rows.
 */
public interface ListItem {
    String getSideBarTitle();

    List<ListItem> getNextList();

    int getDrawable();

    String getNavigateName();

    void setExpend(boolean expend);

    boolean getExpend();

    String getBadge();

    void setBadge(String num);

    Bundle getBundle();
}
