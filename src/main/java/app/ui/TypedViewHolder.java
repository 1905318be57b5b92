/*
 * A recycler holder base whose subclasses bind one item of type T to their view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypedViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T t);

    public TypedViewHolder(View view) {
        super(view);
    }
}
