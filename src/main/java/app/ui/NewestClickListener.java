package app.ui;

import android.view.View;

/**
 * Switches the promotion list to the newest tab and reloads it from the first page.
 */
final class NewestClickListener implements View.OnClickListener {
    private final PromotionListFragment f;

    NewestClickListener(PromotionListFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!PromotionSortType.Newest.name().equals(f.adapter.sortType.name())) {
            f.progressBar.setVisibility(View.VISIBLE);
            f.adapter.sortType = PromotionSortType.Newest;
            f.selectNewestTab();
            f.loadPromotions(PromotionSortType.Newest.name(), 0, false);
        }
    }
}
