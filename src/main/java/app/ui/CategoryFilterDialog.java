/*
 * Shows a category picker as an expandable list inside an AlertDialog, sized to its content up to
 * a height cap. show() first makes sure the shared ShopCategoryCache holds categories. When the
 * cache is empty it only starts a fetch; otherwise it builds the dialog, wires the adapter and the
 * expand and collapse listeners, sizes the window and restores the saved selection. The open
 * dialog is kept in one static holder, so the static dismiss() can close it without an instance.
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

import com.torlanix.retrofit.TorlaNixApiClient;

public final class CategoryFilterDialog {
    /**
     * Static and shared by every instance, so it tracks only the most recently shown dialog; a
     * later show() replaces the reference without dismissing the earlier dialog.
     */
    private static DialogHolder dialogHolder = new DialogHolder();
    final Context context;
    private final int selectedGroup;

    public CategoryFilterDialog(Context context, int selectedGroup) {
        this.context = context;
        this.selectedGroup = selectedGroup;
    }

    public final void show() {
        if (ShopCategoryCache.instance == null) {
            ShopCategoryCache.instance = new ShopCategoryCache();
        }
        // With an empty category list no dialog appears on this call; the fetched list goes to a
        // ShopCategorySubscriber together with the cache instance.
        if (ShopCategoryCache.instance.categoryList.size() == 0) {
            if (ShopCategoryCache.instance == null) {
                ShopCategoryCache.instance = new ShopCategoryCache();
            }
            TorlaNixApiClient.fetchShopCategoryList(854)
                    .subscribe(new ShopCategorySubscriber(ShopCategoryCache.instance));
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(this.context).create();
            dialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before its window gets the content view, because an AlertDialog
            // installs its own layout when first shown, which would replace a view set earlier.
            dialog.show();
            dialogHolder.dialog = dialog;
            View contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_category_filter, null);
            Window window = dialog.getWindow();
            window.setContentView(contentView);
            final ExpandableListView listView = (ExpandableListView)window.findViewById(R.id.expandable_category_list);
            final CategoryTreeAdapter adapter = new CategoryTreeAdapter(context, selectedGroup);
            // The adapter's inflater and list view are assigned before it is attached, since its
            // row building and group expanding read these fields.
            adapter.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adapter.listView = listView;
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
            listView.setOnGroupExpandListener(new GroupExpandListener(this, listView, adapter, contentView, window));
            listView.setOnGroupCollapseListener(new GroupExpandListener(this, listView, adapter, contentView, window));
            // -1 means no group is expanded, so the first sizing counts only the group rows.
            resizeWindow(context, listView, adapter, contentView, window, -1);
            restoreSelection(listView, adapter, selectedGroup);
            BackToHomeClickListener backToHomeClickListener = new BackToHomeClickListener(this);
            window.findViewById(R.id.layout_category_home_shortcut).setOnClickListener(backToHomeClickListener);
        }
    }
    /**
     * Sets the window height to the list rows plus the content view's unconstrained height, capped
     * at 400 dp. For example, at density 2.0 a total of 1000 px is 500 dp, so the height becomes
     * 800 px; a total of 600 px is 300 dp and is used as is.
     */
    final void resizeWindow(Context context, ExpandableListView listView, CategoryTreeAdapter adapter, View view, Window window, int expandedGroup) {
        int height = measureListHeight(listView, adapter, expandedGroup);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height += view.getMeasuredHeight();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if (height / context.getResources().getDisplayMetrics().density > 400.0F){
            localLayoutParams.height = (int)(context.getResources().getDisplayMetrics().density * 400.0F);
        }else {
            localLayoutParams.height = height;
        }
        window.setAttributes(localLayoutParams);
    }

    /**
     * Adds the unconstrained measured height of every group row, plus the child rows of the given
     * group unless it is -1; any other value must be a valid group index. Each row comes from the
     * adapter with no recycled view, so it is built fresh.
     */
    private static int measureListHeight(ExpandableListView listView, CategoryTreeAdapter adapter, int position) {
        int totalHeight = 0;
        for (int j = 0; j < adapter.getGroupCount(); j = j + 1) {
            View localView = adapter.getGroupView(j, false, null,listView);
            localView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            localView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight = totalHeight + localView.getMeasuredHeight();
        }
        if (position == -1) {
            return totalHeight;
        }
        for (int k = 0; k < adapter.getChildrenCount(position); k = k + 1) {
            View localView2 = adapter.getChildView(position, k, false, null, listView);
            localView2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight = totalHeight + localView2.getMeasuredHeight();
        }
        return totalHeight;
    }

    private static void restoreSelection(ExpandableListView listView, CategoryTreeAdapter adapter, int i){
        if (ShopCategoryCache.instance == null) {
            ShopCategoryCache.instance = new ShopCategoryCache();
        }
        // The cache maps the selected group to a pair of group index and child index, where a
        // child of -1 means only the group itself is selected.
        int[] selection = ShopCategoryCache.instance.getSelectionFor(i);
        int group = selection[0];
        final int child = selection[1];
        DateRangeFormatter.reset();
        if (child == -1) {
            listView.setSelection(group);
        }else {
            listView.setSelectedChild(group, child, true);
            // A group is expanded, and recorded as the adapter's selected group, only when it has
            // children.
            if (adapter.getChildrenCount(group) > 0) {
                adapter.listView.expandGroup(group);
                adapter.selectedGroupPosition = group;
            }
        }
    }

    /**
     * Does nothing to a dialog when none is held, and always clears the holder.
     */
    public static void dismiss() {
        if (dialogHolder.dialog != null) {
            dialogHolder.dialog.dismiss();
        }
        dialogHolder.dialog = null;
    }

    public static final class DialogHolder {
        DialogInterface dialog;
    }
}
