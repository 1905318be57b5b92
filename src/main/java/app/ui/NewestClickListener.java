package app.ui;

import android.view.View;

/**
 * Switches the promotion list to the newest tab and reloads it from the first page.
 */
final class NewestClickListener implements View.OnClickListener {
    private final PromotionListFragment fragment;

    NewestClickListener(PromotionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!PromotionSortType.Newest.name().equals(fragment.adapter.sortType.name())) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.adapter.sortType = PromotionSortType.Newest;
            fragment.selectNewestTab();
            fragment.loadPromotions(PromotionSortType.Newest.name(), 0, false);
        }
    }
}
