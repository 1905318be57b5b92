package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

/**
 * Fits the category dialog to its group rows again when a group closes.
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private ExpandableListDialog2 dialog;
    private ExpandableListView listView;
    private CategoryTreeAdapter adapter;
    private View contentView;
    private Window window;

    GroupCollapseListener(ExpandableListDialog2 dialog, ExpandableListView listView, CategoryTreeAdapter adapter,
            View contentView, Window window) {
        this.dialog = dialog;
        this.listView = listView;
        this.adapter = adapter;
        this.contentView = contentView;
        this.window = window;
    }

    @Override
    public final void onGroupCollapse(int groupPosition) {
        this.dialog.resizeWindow(this.dialog.context, this.listView, this.adapter, this.contentView, this.window, -1);
    }
}
