/*
 * Shows a list of SettingListItem rows in a RecyclerView, picking one of five row layouts from
 * each item's view type and binding the item to a matching holder. The adapter's items list is
 * shared with its holders: a holder reads it on click to find its row's item and run that item's
 * action, and outside code may swap the list and call notifyDataSetChanged. Checkable rows take
 * row clicks through a separate CheckableClickListener instead.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class NotifyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so callers can fill or replace it; getItemViewType, onBindViewHolder and the
     * click handler all index into it, so it must not change without a notify call.
     */
    ArrayList<SettingListItem> items = new ArrayList<>();

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // For example, an item with view type 1 inflates the header layout and gets a
        // TextViewHolder that sets only its title, while an unknown type such as 7 falls to the
        // empty row, which binds nothing.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_checkable, parent, false);
                return new CheckableViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_header, parent, false);
                return new TextViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_icon_title_subtitle, parent, false);
                return new ImageTextDetailViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_icon_title, parent, false);
                return new ImageTextViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify_empty, parent, false);
                return new EmptyViewHolder(view);
        }

    }

    /**
     * The cast holds because every holder built in onCreateViewHolder extends ItemViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Row with an icon and a title; the item's subtitle is not shown.
     */
    final class ImageTextViewHolder extends ItemViewHolder {
        private ImageView icon;
        private TextView title;

        public ImageTextViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.notify_item_icon);
            this.title = (TextView) itemView.findViewById(R.id.notify_item_title);
        }

        @Override
        public final void bind(SettingListItem item) {
            this.icon.setImageResource(item.getIconRes());
            this.title.setText(item.getTitle());
        }
    }

    /**
     * Row with icon, title and subtitle text.
     */
    final class ImageTextDetailViewHolder extends ItemViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;

        public ImageTextDetailViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.notify_item_icon);
            this.title = (TextView) itemView.findViewById(R.id.notify_item_title);
            this.subtitle = (TextView) itemView.findViewById(R.id.notify_item_subtitle);
        }

        @Override
        public final void bind(SettingListItem item) {
            this.icon.setImageResource(item.getIconRes());
            this.title.setText(item.getTitle());
            this.subtitle.setText(item.getSubtitle());
        }
    }

    final class TextViewHolder extends ItemViewHolder {
        private TextView title;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.notify_item_header_title);
        }

        @Override
        public final void bind(SettingListItem item) {
            this.title.setText(item.getTitle());
        }
    }

    /**
     * Row whose checkbox mirrors the item's checked state.
     */
    final class CheckableViewHolder extends ItemViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView subtitle;
        CheckBox checkBox;

        public CheckableViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.notify_item_icon);
            this.title = (TextView) itemView.findViewById(R.id.notify_item_title);
            this.subtitle = (TextView) itemView.findViewById(R.id.notify_item_subtitle);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.notify_item_checkbox);
            // The checkbox ignores taps, so a touch on the box reaches the row's click listener
            // instead.
            this.checkBox.setClickable(false);
            // Replaces the listener set by the ItemViewHolder constructor, so
            // ItemViewHolder.onClick is not called for these rows; the new listener receives both
            // this holder and the adapter.
            itemView.setOnClickListener(new CheckableClickListener(this, NotifyListAdapter.this));
        }

        @Override
        public final void bind(SettingListItem item) {
            this.icon.setImageResource(item.getIconRes());
            this.title.setText(item.getTitle());
            this.subtitle.setText(item.getSubtitle());
            // bind only shows the item's state, so a change of the check must be stored in the
            // item to survive the next rebind.
            this.checkBox.setChecked(item.isChecked());
        }
    }

    /**
     * Fallback row for unrecognised view types; bind leaves it blank.
     */
    final class EmptyViewHolder extends ItemViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(SettingListItem item) {
        }
    }

    /**
     * Base holder that runs the clicked item's action.
     */
    abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Holds the enclosing adapter, so onClick reads whatever list the adapter holds at click
         * time, including one swapped in after this holder was made.
         */
        private NotifyListAdapter adapter = NotifyListAdapter.this;

        public ItemViewHolder(View view) {
            super(view);
            // Registers the holder as its own row's click listener; a subclass may replace it.
            view.setOnClickListener(this);
        }

        public abstract void bind(SettingListItem item);

        @Override
        public void onClick(View v) {
            // The position can be negative, for example while the row is being removed, and the
            // list may have shrunk since binding, so the checks below return silently instead of
            // throwing.
            int position = this.getPosition();
            if (this.adapter.items == null) {
                return;
            }
            if (position < 0) {
                return;
            }
            if (position >= this.adapter.items.size()) {
                return;
            }
            Runnable action = this.adapter.items.get(this.getPosition()).getAction();
            // Items without an action are still clickable but do nothing.
            if (action != null) {
                action.run();
            }
        }
    }
}
