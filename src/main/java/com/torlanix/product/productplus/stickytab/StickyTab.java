package com.torlanix.product.productplus.stickytab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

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

    /** Redraws the tabs from the bound sections. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    /** Hears a tap on the tab of a section. */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
