/*
 * Adapts the shared category cache to an ExpandableListView. Each cached category is a group, and
 * its next list gives that group's children. Rows are inflated on demand, styled for selection,
 * and given click listeners that carry this adapter and the row's positions. A group is
 * highlighted by selectedGroupPosition when that is set; otherwise by selectedShopCategoryId;
 * otherwise the first group is used when the id is nowhere in the tree. notifyDataSetChanged
 * recomputes whether the id is in the tree, and postCategoryEvent publishes a chosen id on the
 * default EventBus.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.event.CategoryTreeEvent;

import java.util.HashMap;
import java.util.List;

/**
 * Two-level category list from the shared ShopCategoryCache, with children taken from getNextList.
 * listView and inflater are not set by the constructor and must be assigned before any view is
 * requested.
 */
public final class CategoryTreeAdapter extends BaseExpandableListAdapter {
    /**
     * -1 means no group has been chosen by position, so getGroupView falls back to matching
     * selectedShopCategoryId.
     */
    int selectedGroupPosition = -1;
    /**
     * The category id to highlight; it is compared against both group and child ShopCategory_Id
     * values.
     */
    int selectedShopCategoryId;

    /**
     * Starts false, so the first group is highlighted until a notifyDataSetChanged finds
     * selectedShopCategoryId in the tree.
     */
    private boolean hasDefaultSelection;
    private Context context;
    ExpandableListView listView;
    LayoutInflater inflater;
    /**
     * Refers to the single static cache instance, so every adapter reads the same categoryList on
     * each call.
     */
    ShopCategoryCache dataStore;

    public CategoryTreeAdapter(Context context, int shopCategoryId) {
        this.context = context;

        // The cache is created on first use; later adapters reuse it rather than building their
        // own.
        if (ShopCategoryCache.instance == null) {
            ShopCategoryCache.instance = new ShopCategoryCache();
        }

        this.dataStore = ShopCategoryCache.instance;
        this.selectedShopCategoryId = shopCategoryId;
    }

    @Override
    public final int getGroupCount() {
        return this.dataStore.categoryList.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // A group whose next list is null counts as having zero children instead of throwing.
        return this.dataStore.categoryList.get(groupPosition).getNextList() != null ? this.dataStore.categoryList.get(groupPosition).getNextList().size() : 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.dataStore.categoryList.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Needs a non-null next list, unlike getChildrenCount; a group with zero children gives
        // the list view no child position to ask for.
        return this.dataStore.categoryList.get(groupPosition).getNextList().get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the second child of every group has id 1.
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in. Inflating with a null parent means the
        // layout root's own layout params are not applied.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.widget_navigation_drawer_category_group, null);
        }
        TextView groupTitle = (TextView) convertView.findViewById(R.id.navigationdrawer_category_group_title);
        groupTitle.setText(this.dataStore.categoryList.get(groupPosition).getSideBarTitle());

        DrawableUtil.setSelectableTextColors(groupTitle, -44032, Color.BLACK);

        TextView groupSubTitle = (TextView) convertView.findViewById(R.id.navigationdrawer_category_group_more);

        // The cast needs the selector resource to resolve to a GradientDrawable; its fill is
        // recoloured before it backs the more label.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.selector_e_addition_btnbox);
        drawable.setColor(-5658199);
        groupSubTitle.setBackgroundDrawable(drawable);

        // The more label shows only while the group is expanded, so listView must be assigned
        // before the first group view is built.
        if (this.listView.isGroupExpanded(groupPosition)) {
            groupSubTitle.setVisibility(View.VISIBLE);
        } else {
            groupSubTitle.setVisibility(View.GONE);
        }
        // A new listener on every bind carries this group's position, so a recycled row never
        // keeps an old one.
        groupSubTitle.setOnClickListener(new CategoryGroupMoreClickListener(this, groupPosition));


        ImageView groupIndicator = (ImageView) convertView.findViewById(R.id.navigationdrawer_category_group_indicator);
        // INVISIBLE rather than GONE keeps the indicator's space, so titles line up whether or not
        // a group has children.
        if (this.getChildrenCount(groupPosition) > 0) {
            groupIndicator.setVisibility(View.VISIBLE);
        } else {
            groupIndicator.setVisibility(View.INVISIBLE);
        }

        // Precedence: an explicit group position wins; otherwise a group whose id equals
        // selectedShopCategoryId; otherwise group 0 when that id is nowhere in the tree. Example:
        // selectedGroupPosition -1, id 7 absent and hasDefaultSelection false make group 0 bold
        // and every other group plain.
        if (this.selectedGroupPosition != -1) {
            if (groupPosition == this.selectedGroupPosition) {
                groupTitle.setSelected(true);
                groupIndicator.setSelected(true);
                groupTitle.getPaint().setFakeBoldText(true);
            } else {
                groupTitle.setSelected(false);
                groupIndicator.setSelected(false);
                groupTitle.getPaint().setFakeBoldText(false);
            }
        } else if (this.selectedShopCategoryId == this.dataStore.categoryList.get(groupPosition).shopCategory.ShopCategory_Id) {
            groupTitle.setSelected(true);
            groupTitle.getPaint().setFakeBoldText(true);
        } else if ((!hasDefaultSelection) && (groupPosition == 0)) {
            groupTitle.setSelected(true);
            groupTitle.getPaint().setFakeBoldText(true);
        } else {
            groupTitle.setSelected(false);
            groupIndicator.setSelected(false);
            groupTitle.getPaint().setFakeBoldText(false);
        }

        // The whole row's click goes to CategoryGroupClickListener, which also gets this row's
        // more label.
        convertView.setOnClickListener(new CategoryGroupClickListener(this, groupPosition, groupSubTitle));

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<? extends ListItem> childList = this.dataStore.categoryList.get(groupPosition).getNextList();

        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.widget_navigation_drawer_category_child, null);
        }
        TextView childTitle = (TextView) convertView.findViewById(R.id.navigationdrawer_category_child_title);
        childTitle.setText(childList.get(childPosition).getSideBarTitle());
        DrawableUtil.setSelectableTextColors(childTitle, -26317, Color.BLACK);

        // Children must be ShopCategoryItem here, or the cast throws.
        if (this.selectedShopCategoryId == ((ShopCategoryItem) this.dataStore.categoryList.get(groupPosition).getNextList().get(childPosition)).shopCategory.ShopCategory_Id) {
            childTitle.setSelected(true);
        } else {
            childTitle.setSelected(false);
        }

        // The listener carries both positions, so the click can be traced back to this exact
        // child.
        convertView.setOnClickListener(new CategoryChildClickListener(this, groupPosition, childPosition));

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Static, so it needs no adapter. The id is put into a one-entry map under a fixed key, and
     * anything that reads the CategoryTreeEvent must use that same key to get it back.
     */
    public static void postCategoryEvent(int categoryId) {
        HashMap<String, Integer> eventBundle = new HashMap<>();
        eventBundle.put("com.torlanix.categorytree.category_id", categoryId);

        CategoryTreeEvent event = new CategoryTreeEvent(eventBundle);
        EventBus.getDefault().post(event);
    }

    /**
     * After the base notify, hasDefaultSelection is recomputed. It is true when
     * selectedShopCategoryId matches any group or any ShopCategoryItem child.
     */
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        ShopCategoryCache cache = this.dataStore;
        int categoryId = this.selectedShopCategoryId;

        // Look for the selected category among the groups and their children
        boolean found = false;
        // The label lets a match among the children leave both loops at once; a match on a group
        // needs only a plain break.
        search:
        for (ShopCategoryItem group : cache.categoryList) {
            if (group.shopCategory.ShopCategory_Id == categoryId) {
                found = true;
                break;
            }
            // A group without a next list has no children to search.
            if (group.getNextList() == null) {
                continue;
            }
            for (ListItem child : group.getNextList()) {
                // Children that are not ShopCategoryItem are skipped rather than cast, unlike in
                // getChildView.
                if ((child instanceof ShopCategoryItem) && (((ShopCategoryItem) child).shopCategory.ShopCategory_Id == categoryId)) {
                    found = true;
                    break search;
                }
            }
        }
        // Example: id 12 found only as a child of group 3 gives true, so getGroupView stops
        // falling back to group 0.
        this.hasDefaultSelection = found;
    }
}
