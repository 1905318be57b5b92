package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows info module rows (title and subtitle); a tap goes to onItemClickListener.
 */
final class InfoModuleAdapter extends RecyclerView.Adapter<InfoModuleAdapter.RowHolder> {
    List<InfoModuleItem> items = new ArrayList<>();
    InfoModuleItemClickListener onItemClickListener;

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final InfoModuleItem item = this.items.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(android.R.id.text1);
            this.subtitle = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
