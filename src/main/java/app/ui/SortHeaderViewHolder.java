package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the order chooser of a promotion's sale pages and reports the order picked.
 */
public final class SortHeaderViewHolder extends BindableViewHolder {
    private final SortBarView sortView;

    /** Told the order picked in the header. */
    interface Listener extends SortOrderListener {
    }

    public SortHeaderViewHolder(View itemView, Listener listener) {
        super(itemView);
        sortView = new SortBarView(itemView.getContext());
        sortView.setOrderByOptionText(itemView.getResources().getStringArray(R.array.order_by_list_2),
                SortOrder.DEFAULT);
        sortView.setSearchOrderSubmitListener(listener);
        ((ViewGroup) itemView).addView(sortView);
    }

    @Override
    public void bind(Object itemModel) {
    }
}
