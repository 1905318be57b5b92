package app.ui;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Adapter of a two-level picker list; remembers its list and the group it opened.
 */
public abstract class GroupedListAdapter extends BaseExpandableListAdapter {
    ExpandableListView listView;
    int expandedGroup = -1;
}
