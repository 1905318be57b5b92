package app.ui;

import android.widget.TextView;

/**
 * Holder of a divider row; its text comes from the layout.
 */
final class DividerViewHolder extends BindableViewHolder {

    DividerViewHolder(TextView itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object item) {
    }
}
