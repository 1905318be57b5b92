/*
 * Switches PromotionListFragment to the ComingToEnd sort when its tab is tapped. It restyles both
 * tabs, shows the progress bar and reloads the list from offset 0 with append off, so the response
 * replaces the current rows.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

final class ComingToEndClickListener implements View.OnClickListener {

    private PromotionListFragment f;

    ComingToEndClickListener(PromotionListFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View v) {

        // A tap on the tab that is already selected does nothing, so it never fires a duplicate
        // request.
        if (!PromotionSortType.ComingToEnd.name().equals(f.adapter.sortType.name())) {
            String title = f.getString(R.string.promotion_message_loading_title);
            String body = f.getString(R.string.promotion_message_loading_body);
            AnalyticsHelper.trackEvent(title, body);

            // The spinner stays visible until showPromotions takes its full-load path and hides
            // it.
            f.progressBar.setVisibility(View.VISIBLE);

            // The sort type is set before loading, so later onLoadMore calls page with
            // ComingToEnd.
            f.adapter.sortType = PromotionSortType.ComingToEnd;

            ThemeColors.getInstance();
            f.comingToEndTab.setTextColor(Color.WHITE);
            f.comingToEndIndicator.setVisibility(View.VISIBLE);
            ThemeColors.getInstance();
            // This is the same selected-indicator colour value that PromotionListFragment uses for
            // the Newest tab.
            f.comingToEndIndicator.setBackgroundColor(-26317);

            ThemeColors.getInstance();
            // This is the same dimmed text colour that PromotionListFragment gives the unselected
            // tab.
            f.allTab.setTextColor(-4737097);
            f.allIndicator.setVisibility(View.INVISIBLE);

            f.loadPromotions(PromotionSortType.ComingToEnd.name(), 0, false);
        }

    }

}
