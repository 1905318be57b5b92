package com.torlanix.product.productplus.stickytab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.ProductDetailFragment;
import app.ui.StickyRecycler;

/**
 * The tab row of the product detail list: one tab per section of the list it is bound to.
 */
public class StickyTab extends LinearLayout {
    private StickyRecycler recyclerView;
    private List<?> items;
    private OnTabClickListener onTabClickListener;

    public StickyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(StickyRecycler recyclerView, List<?> items) {
        this.recyclerView = recyclerView;
        this.items = items;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /** Redraws the tabs from the bound sections: one title each, a tap scrolls to its section. */
    public void refresh() {
        removeAllViews();
        for (Object element : items) {
            final ProductDetailFragment.ProductTabItem item = (ProductDetailFragment.ProductTabItem) element;
            TextView tab = new TextView(getContext());
            tab.setText(item.title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTabClickListener.onTabClick(item.position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Hears a tap on the tab of a section. */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
