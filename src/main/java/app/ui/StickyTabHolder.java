/*
 * Binds a StickyTab row inside a StickyRecycler. The constructor links the tab view to the
 * recycler and the product tab items, and installs the given tab click listener. Each bind only
 * refreshes the tabs, and the bound object and position are ignored.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.List;

public final class StickyTabHolder extends StickyTabBase implements View.OnClickListener {

    private StickyTab tabs;
    private List<ProductDetailFragment.ProductTabItem> items;

    public StickyTabHolder(
            Context context,
            View itemView,
            StickyRecycler recycler,
            List<ProductDetailFragment.ProductTabItem> items,
            StickyTab.OnTabClickListener onTabClickListener) {

        super(context, itemView);
        // These assign the context and recycler fields inherited from StickyTabBase.
        this.context = context;
        this.recycler = recycler;
        this.items = items;

        // The row view must itself be a StickyTab, or the cast throws.
        this.tabs = (StickyTab) itemView;
        this.tabs.setRecyclerView(this.recycler, this.items);
        this.tabs.setOnTabClickListener(onTabClickListener);
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void onBind(Object o, int position) {
        // The tabs are refreshed on every bind, since the tab view is created once but rebound as
        // the list changes.
        this.tabs.refresh();
    }
}
