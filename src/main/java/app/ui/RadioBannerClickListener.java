package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Switches the browsed sale pages between big pictures, a grid of small ones and a list.
 */
final class RadioBannerClickListener implements BannerRadioGroup.BannerSelectListener {
    private SalePageListFragment2 fragment;

    RadioBannerClickListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(int index) {
        this.fragment.listMode = ListMode.values()[index];
        this.fragment.adapter.scrollMode = index;
        ((GridLayoutManager) this.fragment.recyclerView.getLayoutManager()).setSpanCount(index == 1 ? 2 : 1);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
