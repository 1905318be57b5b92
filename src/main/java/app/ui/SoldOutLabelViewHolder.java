package app.ui;

import android.view.View;

/**
 * Holder of the "sold out" label row; its text comes from the layout.
 */
final class SoldOutLabelViewHolder extends BindableViewHolder {

    SoldOutLabelViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object item) {
    }
}
