/*
 * A RecyclerView holder whose subclasses fill their views from an untyped item model in bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(Object itemModel);

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

}
