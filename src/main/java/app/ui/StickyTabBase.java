package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base holder of the product detail list's sections: bound with the section's data and its
 * position, and told the list it sits in.
 */
public abstract class StickyTabBase extends RecyclerView.ViewHolder {
    protected Context context;
    protected StickyRecycler recycler;
    StickyRecycler recyclerView;

    public StickyTabBase(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void bind(Object model, int position) {
        onBind(model, position);
    }

    public void onBind(Object model, int position) {
    }

    public void setRecyclerView(StickyRecycler recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The holder for a section; this holder serves its own view. */
    public StickyTabBase createHolder(ViewGroup parent, int viewType, Object model) {
        return this;
    }
}
