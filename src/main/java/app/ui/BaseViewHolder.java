package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder bound with one item and its position; clicks on the row are reported by
 * position to clickListener.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    OnPositionClickListener clickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public abstract void bind(T item, int position);

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onPositionClick(getAdapterPosition());
        }
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
