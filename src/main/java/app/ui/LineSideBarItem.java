/*
 * Side-bar list entry whose answers are all constant: a fixed title, icon and navigation name, and
 * no child list, badge or bundle. Expansion always reads as false, and setting it or the badge has
 * no effect.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public final class LineSideBarItem implements ListItem {
    @Override
    public final String getSideBarTitle() {
        // The result of getInstance is not used, and the returned title is a constant string.
        TorlaNixApplication.getInstance();
        return "\u52a0\u5165\u672c\u5e97LINE";
    }

    @Override
    public final List<ListItem> getNextList() {
        return null;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.line_icon;
    }

    @Override
    public final String getNavigateName() {
        return "sidebaraddLine";
    }

    @Override
    public final void setExpend(boolean expend) {}

    @Override
    public final boolean getExpend() {
        return false;
    }

    @Override
    public final String getBadge() {
        return null;
    }

    @Override
    public final void setBadge(String num) {

    }

    @Override
    public final Bundle getBundle() {
        return null;
    }
}
