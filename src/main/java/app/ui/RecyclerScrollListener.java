/*
 * On each scroll event, reads the vertical scroll offset of the owner's recycler view and passes
 * it to the header view as a float.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class RecyclerScrollListener extends RecyclerView.OnScrollListener
{
    private ScrollableListFragment owner;

    RecyclerScrollListener(ScrollableListFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        float offset = owner.views.recyclerView.computeVerticalScrollOffset();

        owner.views.headerView.onScrollOffsetChanged(offset);
    }
}
