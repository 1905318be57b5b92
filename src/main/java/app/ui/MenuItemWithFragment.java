/*
 * Holds one side menu row: the title, icon, page name and bundle are fixed when the row is built,
 * and only the badge text and the expanded flag change later through their setters.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

/**
 * A side menu row that opens the page named by navigateName with its bundle.
 */
public class MenuItemWithFragment implements ListItem {
    private final String title;
    private final int drawable;
    private final String navigateName;
    private final Bundle bundle;
    /**
     * Starts out null, which means the row has no badge.
     */
    private String badge;
    private boolean expend;

    public MenuItemWithFragment(String title, int drawable, String navigateName, Bundle bundle) {
        this.title = title;
        this.drawable = drawable;
        this.navigateName = navigateName;
        this.bundle = bundle;
    }

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    @Override
    public List<ListItem> getNextList() {
        return null;
    }

    @Override
    public int getDrawable() {
        return this.drawable;
    }

    @Override
    public String getNavigateName() {
        return this.navigateName;
    }

    @Override
    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    @Override
    public boolean getExpend() {
        return this.expend;
    }

    @Override
    public String getBadge() {
        return this.badge;
    }

    @Override
    public void setBadge(String num) {
        this.badge = num;
    }

    @Override
    public Bundle getBundle() {
        return this.bundle;
    }
}
