/*
 * Turns a view holder's position click into a dispatcher call, passing the adapter's item at that
 * position along with the position.
 */
package app.ui;

final class ItemClickForwarder implements BaseViewHolder.OnPositionClickListener {
    private MultiTypeAdapter adapter;
    ItemClickForwarder(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPositionClick(int position) {
        adapter.clickDispatcher.onItemClick(adapter.getItem(position), position);
    }
}
