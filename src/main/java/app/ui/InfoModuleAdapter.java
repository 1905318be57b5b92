/*
 * RecyclerView adapter over a mutable items list of InfoModuleItem rows. Each holder inflates
 * info_module_row once, and bind fills its picture, title and subtitle. The click listener field
 * is read at tap time, so setting onItemClickListener later still takes effect.
 * InfoModuleDetailAdapter also uses RowHolder for its own views.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows info module rows (picture, title and subtitle); a tap goes to onItemClickListener.
 */
final class InfoModuleAdapter extends RecyclerView.Adapter<InfoModuleAdapter.RowHolder> {
    /**
     * Replaced or changed from outside; notify the adapter after changing it.
     */
    List<InfoModuleItem> items = new ArrayList<>();
    InfoModuleItemClickListener onItemClickListener;

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final InfoModuleItem item = this.items.get(position);
        holder.bind(item.getImageUrl(), item.getTitle(), item.getSubtitle());
        // A new listener on each bind captures that position's item, so a recycled row reports its
        // current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** A row of picture, title and subtitle (R.layout.info_module_row). */
    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView subtitle;

        RowHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_module_row, parent, false));
        }

        /**
         * Accepts any view. For views that lack these ids the fields are null, and bind must not
         * be called on them.
         */
        RowHolder(View itemView) {
            super(itemView);
            this.picture = (ImageView) itemView.findViewById(R.id.info_row_picture);
            this.title = (TextView) itemView.findViewById(R.id.info_row_title);
            this.subtitle = (TextView) itemView.findViewById(R.id.info_row_subtitle);
        }

        void bind(String imageUrl, CharSequence title, CharSequence subtitle) {
            // A null URL skips the load, and the picture view is left as it was.
            if (imageUrl != null) {
                ImageLoader.with(this.itemView.getContext()).load(imageUrl, this.picture);
            }
            this.title.setText(title);
            this.subtitle.setText(subtitle);
        }
    }
}
