/*
 * Listens to both expanding and collapsing in the category list. Expanding a group first collapses
 * every other expanded group, then asks CategoryFilterDialog.resizeWindow to size the window for
 * that group. Collapsing passes -1 in place of a group position.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

/**
 * Keeps one category group open at a time and fits the dialog to the open group, or to its group
 * rows again when a group closes.
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupCollapseListener {
    private CategoryFilterDialog dialog;
    private ExpandableListView listView;
    private CategoryTreeAdapter adapter;
    private View contentView;
    private Window window;

    GroupExpandListener(CategoryFilterDialog dialog, ExpandableListView listView, CategoryTreeAdapter adapter,
            View contentView, Window window) {
        this.dialog = dialog;
        this.listView = listView;
        this.adapter = adapter;
        this.contentView = contentView;
        this.window = window;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        for (int i = 0; i < this.adapter.getGroupCount(); i++) {
            if (i != groupPosition && this.listView.isGroupExpanded(i)) {
                // collapseGroup on an expanded group fires onGroupCollapse, so a resize with -1
                // runs before the resize for the new group below.
                this.listView.collapseGroup(i);
            }
        }
        this.dialog.resizeWindow(this.dialog.context, this.listView, this.adapter, this.contentView, this.window,
                groupPosition);
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        this.dialog.resizeWindow(this.dialog.context, this.listView, this.adapter, this.contentView, this.window, -1);
    }
}
