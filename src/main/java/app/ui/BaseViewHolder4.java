package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder4<T> extends RecyclerView.ViewHolder {
    /**
     * Subclasses fill their views from a single item of type T.
     */
    public abstract void bind(T t);

    public BaseViewHolder4(View view) {
        super(view);
    }
}
