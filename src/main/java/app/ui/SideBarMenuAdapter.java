/*
 * Drives the side menu list. rows() flattens menuItems into one list, putting each expanded item's
 * next list right after it; getItemCount and onBindViewHolder both rebuild that list, so positions
 * follow the current expansion state. Each RowHolder keeps the item it was bound to. A click on a
 * header goes to the header listener, a click on an item with a next list toggles its expansion
 * and redraws everything, and any other click reports the item's navigate name and bundle. The
 * selected row is the one whose flattened position equals selectedPosition.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the side menu rows; an expanded row shows the rows of its next list below it. A click on
 * a row with a next list expands or collapses it, any other row goes to the item click listener.
 */
public final class SideBarMenuAdapter extends RecyclerView.Adapter<SideBarMenuAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClick(String fragmentName, Bundle bundle, int selectedPosition);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(String fragmentName, Bundle bundle, int position);
    }

    /**
     * setMenuItems keeps the caller's list itself, so later changes to that list show after the
     * next notify.
     */
    private List<ListItem> menuItems = new ArrayList<>();
    private final List<ListItem> rows = new ArrayList<>();
    /**
     * -1 marks no row as selected, since no position equals it. Because positions are flattened,
     * expanding an item above the selected row shifts which row is highlighted.
     */
    private int selectedPosition = -1;
    private View.OnClickListener headerClickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public void setMenuItems(List<ListItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnHeaderClickListener(View.OnClickListener listener) {
        this.headerClickListener = listener;
    }

    public SideBarMenuAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public SideBarMenuAdapter setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        return this;
    }

    /** The rows on screen: every menu item, and the next list of each expanded one. */
    private List<ListItem> rows() {
        // Rebuilt from scratch on each call and one level deep only: the children's own next lists
        // are not expanded here. Items A (expanded, two children) and B give A, a1, a2, B, so the
        // count is 4.
        this.rows.clear();
        for (ListItem item : this.menuItems) {
            this.rows.add(item);
            if (item.getExpend() && item.getNextList() != null) {
                this.rows.addAll(item.getNextList());
            }
        }
        return this.rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sidebar_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ListItem item = rows().get(position);
        String title = item.getSideBarTitle();
        // Headers show the app name and footers show the version text instead of their own titles;
        // headers and sections are bold.
        if (item instanceof MenuItemHeader) {
            title = holder.itemView.getContext().getString(R.string.app_name);
        } else if (item instanceof MenuItemFooter) {
            title = holder.itemView.getContext().getString(R.string.home_sidebar_version, versionName(holder.itemView.getContext()));
        }
        holder.title.setText(title);
        holder.title.setTypeface(null, item instanceof MenuItemSection || item instanceof MenuItemHeader ? Typeface.BOLD : Typeface.NORMAL);
        // A drawable of 0 means no icon, so the view is removed; a null badge hides the badge in
        // the same way.
        if (item.getDrawable() != 0) {
            holder.icon.setImageResource(item.getDrawable());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.badge.setText(item.getBadge());
        holder.badge.setVisibility(item.getBadge() != null ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(position == this.selectedPosition);
        holder.item = item;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the version shows as an empty string.
            return "";
        }
    }

    final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final ImageView icon;
        final TextView title;
        final TextView badge;
        ListItem item;

        RowHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.home_sidebar_row_icon);
            this.title = (TextView) view.findViewById(R.id.home_sidebar_row_title);
            this.badge = (TextView) view.findViewById(R.id.home_sidebar_row_badge);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The checks run in order: header, then expandable, then navigable. An item with a
            // next list only toggles on click, even if it has a navigate name.
            if (this.item instanceof MenuItemHeader) {
                if (headerClickListener != null) {
                    headerClickListener.onClick(v);
                }
            } else if (this.item.getNextList() != null) {
                this.item.setExpend(!this.item.getExpend());
                // A full notify is needed because expanding or collapsing adds or removes several
                // rows at once.
                notifyDataSetChanged();
            } else if (this.item.getNavigateName() != null && itemClickListener != null) {
                itemClickListener.onItemClick(this.item.getNavigateName(), this.item.getBundle(), getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so the event is not consumed, when the item has no navigate name or
            // no listener is set; expansion is never toggled by a long press.
            return this.item.getNavigateName() != null && itemLongClickListener != null
                    && itemLongClickListener.onItemLongClick(this.item.getNavigateName(), this.item.getBundle(), getAdapterPosition());
        }
    }
}
