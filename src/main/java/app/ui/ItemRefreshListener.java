/*
 * Reacts to an option change in the shopping cart. It shows progress, stores the chosen option and
 * replaces every OptionRow with one built from that option. It then drops the stale rows, redraws
 * the list, reloads the cart and logs an analytics event.
 */
package app.ui;

public final class ItemRefreshListener implements OptionSelector.OnDataChangedListener {

    private ShoppingCartFragment fragment;

    ItemRefreshListener(ShoppingCartFragment instance)
    {
        fragment = instance;
    }

    @Override
    public final void onDataChanged(SelectedOption item, int count) {
        ShoppingCartFragment.showProgress(fragment);
        fragment.selectedOption = item;
        // getRows is read again on each pass, and set keeps the list size unchanged, so every
        // index is visited exactly once.
        for (int i = 0; i < ShoppingCartFragment
                .getRows(fragment).size(); i++)
        {
            if (ShoppingCartFragment.getRows(fragment).get(i) instanceof OptionRow)
            {
                ShoppingCartFragment.getRows(fragment)
                     .set(i, new OptionRow(fragment.selectedOption));
            }
        }
        // The rows held by getStaleRows are removed before that list is cleared. Clearing it first
        // would remove nothing.
        ShoppingCartFragment.getRows(fragment)
             .removeAll(ShoppingCartFragment
                     .getStaleRows(fragment));
        ShoppingCartFragment.getStaleRows(fragment).clear();
        fragment.adapter.notifyDataSetChanged();
        ShoppingCartFragment.reloadCart(fragment);
        // The event uses the warning and product-unavailable strings as its two values.
        AnalyticsHelper.trackEvent(fragment.getString(R.string.warning), fragment.getString(R.string.product_unavailable));
    }
}
