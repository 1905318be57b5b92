/*
 * Fallback holder for rows of an unknown view type: a bare TextView whose bind does nothing, so
 * such rows stay empty.
 */
package app.ui;

import android.widget.TextView;

final class EmptyViewHolder extends BindableViewHolder {

    private ReachQtyPromotionAdapter adapter;

    EmptyViewHolder(ReachQtyPromotionAdapter promotionAdapter, TextView itemView) {
        super(itemView);
        adapter = promotionAdapter;
    }

    @Override
    public final void bind(Object salePage) {
    }
}
