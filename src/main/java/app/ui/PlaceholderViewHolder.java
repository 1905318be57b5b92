package app.ui;

import android.view.View;

/**
 * Empty row for items of a class the adapter has no holder for.
 */
final class PlaceholderViewHolder extends BaseViewHolder<Object> {
    private MultiTypeAdapter adapter;

    PlaceholderViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bind(Object item, int position) {
    }
}
