package app.ui;

public final class ItemRefreshListener implements OptionSelector.OnDataChangedListener {

    private ShoppingCartFragment fragment;

    ItemRefreshListener(ShoppingCartFragment instance)
    {
        fragment = instance;
    }

    @Override
    public final void onDataChanged(SelectedOption item, int likeCount) {
        ShoppingCartFragment.access$7400(fragment);
        fragment.selectedOption = item;
        // Every OptionRow is replaced with a new row built from the new selection. Rows of other
        // types keep their positions.
        for (int i = 0; i < ShoppingCartFragment
                .access$7000(fragment).size(); i++)
        {
            if (ShoppingCartFragment.access$7000(fragment).get(i) instanceof OptionRow)
            {
                ShoppingCartFragment.access$7000(fragment)
                     .set(i, new OptionRow(fragment.selectedOption));
            }
        }
        // The rows held by access$6700 are removed before that list is cleared. Clearing it first
        // would remove nothing.
        ShoppingCartFragment.access$7000(fragment)
             .removeAll(ShoppingCartFragment
                     .access$6700(fragment));
        ShoppingCartFragment.access$6700(fragment).clear();
        fragment.adapter.notifyDataSetChanged();
        ShoppingCartFragment.access$6600(fragment);
        DialogUtils2.trackEvent(fragment.getString(R.string.warning), fragment.getString(R.string.product_unavailable));
    }
}
