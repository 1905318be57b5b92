/*
 * Shows a city and area picker in a dialog: a header row for all stores above an expandable list
 * whose groups are the cities of a CityAreaListRoot and whose children are a whole-city row
 * followed by that city's areas. show builds the dialog, sends taps to the caller's listener,
 * sizes the window to the list, and preselects the constructor's group and child through
 * selectChild. The window height is worked out again from measured row heights each time a group
 * expands. The static holder keeps the last shown dialog so dismissDialog can close it from
 * elsewhere.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.CityAreaListRoot;

public final class CityAreaPickerDialog {
  /**
   * Shared by every instance and null until the first show; each show overwrites it, so
   * dismissDialog closes only the most recently shown dialog.
   */
  public static DialogHolder holder = new DialogHolder();

  public final Context context;
  public CityAreaListRoot root;
  /**
   * Preselection passed to selectChild after the list is built; a negative group skips
   * preselection, whatever the child value.
   */
  public int selectedGroup;
  public int selectedChild;

  public CityAreaPickerDialog(Context context, CityAreaListRoot root,
      int currentGroup, int currentChild) {
    this.context = context;
    this.root = root;
    selectedGroup = currentGroup;
    selectedChild = currentChild;
  }

  /**
   * Shows the cities as groups and, under each, a whole-city row and its areas; a tapped row goes
   * to the listener, whose child position 0 is the whole city, and the header as group -1 (every
   * store).
   */
  public void show(final ExpandableListView.OnChildClickListener listener) {
    final AlertDialog dialog = new AlertDialog.Builder(this.context).create();
    dialog.setCanceledOnTouchOutside(true);
    // The window's content is set after show, because an AlertDialog installs its own content view
    // when it is first shown and would replace an earlier setContentView.
    dialog.show();
    holder.dialog = dialog;
    final View title = LayoutInflater.from(this.context).inflate(R.layout.dialog_category_filter, null);
    final Window window = dialog.getWindow();
    window.setContentView(title);
    final ExpandableListView listView = (ExpandableListView) title.findViewById(R.id.expandable_category_list);
    TextView allStores = (TextView) title.findViewById(R.id.layout_category_home_shortcut);
    allStores.setText(R.string.store_all_cities);
    allStores.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The header reports as group -1, child -1, id 0 through the same listener as list taps,
        // so the listener must handle this case before indexing the city list.
        listener.onChildClick(listView, v, -1, -1, 0);
      }
    });
    // The adapter's listView must be set before selectChild runs, since selectChild expands the
    // group through that field.
    final CityAreaAdapter adapter = new CityAreaAdapter(this.root);
    adapter.listView = listView;
    listView.setAdapter(adapter);
    listView.setOnChildClickListener(listener);
    listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override
      public void onGroupExpand(int groupPosition) {
        // Only expansion resizes; collapsing a group leaves the window at the height computed for
        // the last expanded group.
        resizeDialogWindow(context, listView, adapter, title, window, groupPosition);
      }
    });
    // The first size counts group rows only, as no group is expanded yet.
    resizeDialogWindow(this.context, listView, adapter, title, window, -1);
    if (this.selectedGroup >= 0) {
      selectChild(listView, adapter, this.selectedGroup, this.selectedChild);
    }
  }

  /** The cities of the root and their areas, after a whole-city row. */
  static final class CityAreaAdapter extends GroupedListAdapter {
    private final CityAreaListRoot root;

    CityAreaAdapter(CityAreaListRoot root) {
      this.root = root;
    }

    @Override
    public int getGroupCount() {
      // A root without Data gives an empty list; the other methods index Data directly and are
      // only called with positions below this count.
      return root.Data == null ? 0 : root.Data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      CityAreaListRoot.City city = root.Data.get(groupPosition);
      // The extra 1 is the whole-city row at position 0: a city with 3 areas gives 4 rows, and one
      // with a null AreaList gives 1.
      return 1 + (city.AreaList == null ? 0 : city.AreaList.size());
    }

    @Override
    public Object getGroup(int groupPosition) {
      return root.Data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
      // Child positions are shifted by one for the whole-city row: position 0 yields null and
      // position 2 yields AreaList[1]. A city with a null AreaList has only position 0, so the
      // list is never read.
      return childPosition == 0 ? null : root.Data.get(groupPosition).AreaList.get(childPosition - 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      // Unique only within a group, which fits hasStableIds returning false.
      return childPosition;
    }

    @Override
    public boolean hasStableIds() {
      return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      // A new view is inflated on every call and convertView is ignored, which lets
      // measureListHeight pass null for it.
      TextView view = (TextView) LayoutInflater.from(parent.getContext())
          .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
      view.setText(root.Data.get(groupPosition).CityName);
      return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
        ViewGroup parent) {
      TextView view = (TextView) LayoutInflater.from(parent.getContext())
          .inflate(android.R.layout.simple_list_item_1, parent, false);
      CityAreaListRoot.Area area = (CityAreaListRoot.Area) getChild(groupPosition, childPosition);
      // A null child is the whole-city row and is labelled with the store_whole_city string.
      view.setText(area == null ? parent.getContext().getString(R.string.store_whole_city) : area.AreaName);
      return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      // Every row, the whole-city row included, can be tapped and reaches the child click
      // listener.
      return true;
    }
  }

  public void resizeDialogWindow(Context context, ExpandableListView expandableListView,
      GroupedListAdapter adapter, View title, Window window, int expandedGroup) {
    // Heights are in pixels; the title view is measured without limits and added, so the window
    // fits both the header and the list.
    int height = measureListHeight(expandableListView, adapter, expandedGroup);
    //get title height
    title.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    height += title.getMeasuredHeight();

    WindowManager.LayoutParams lp = window.getAttributes();
    final float scale = context.getResources().getDisplayMetrics().density;
    // cap the window height at 400dp
    if ((height / scale) > 400) {
      lp.height = (int) (scale * 400);
    } else {
      lp.height = height;
    }
    window.setAttributes(lp);
  }

  private static int measureListHeight(ExpandableListView listView, GroupedListAdapter adapter,
      int expandedGroup) {
    int totalHeight = 0;
    //get all group heights
    for (int i = 0; i < adapter.getGroupCount(); i++) {
      // Each group view is given wrap-content params and measured without limits; the measured
      // heights are summed, and list dividers and padding are not added.
      View view = adapter.getGroupView(i, false, null, listView);
      view.setLayoutParams(new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      totalHeight += view.getMeasuredHeight();
    }
    if (expandedGroup == -1) return totalHeight; // no group expanded

    //get expanded group children heights
    for (int i = 0; i < adapter.getChildrenCount(expandedGroup); i++) {
      View view = adapter.getChildView(expandedGroup, i, false, null, listView);
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      totalHeight += view.getMeasuredHeight();
    }

    return totalHeight;
  }

  public static void selectChild(ExpandableListView expandableListView, GroupedListAdapter adapter,
      int groupId, int childId) {
    // The mapper is created on first use and then shared.
    if (ListIndexMapper.instance == null) ListIndexMapper.instance = new ListIndexMapper();
    // mapPosition returns the group and child to use, in that order; a mapped child of -1 means
    // only the group row is selected and nothing is expanded.
    int[] res = ListIndexMapper.instance.mapPosition(groupId, childId);
    groupId = res[0];
    childId = res[1];
    DialogUtils.hideProgress();
    // select group
    if (childId == -1) {
      expandableListView.setSelection(groupId);
      return;
    }
    // The third argument asks the list to expand the group; the expandGroup call below also
    // records the group in the adapter's expandedGroup.
    expandableListView.setSelectedChild(groupId, childId, true);

    // expand group
    if (adapter.getChildrenCount(groupId) > 0) {
      // Goes through the adapter's listView field, which show sets before it calls this method.
      adapter.listView.expandGroup(groupId);
      adapter.expandedGroup = groupId;
    }
  }

  public static void dismissDialog() {
    // Does nothing before the first show.
    if (holder.dialog != null) holder.dialog.dismiss();
  }

  public static final class DialogHolder {
    public DialogInterface dialog;
  }
}
