/*
 * Rebuilds a vertical column of colored promotion titles, one TextView per promotion, on each
 * setPromotions call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;

import java.util.List;

/**
 * Lists the titles of the promotions that apply to a category; hidden when there are none.
 */
public final class PromotionView extends LinearLayout {

    public PromotionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setPromotions(List<Promotion> promotions) {
        // Old titles are removed first, so each call shows exactly the given list instead of
        // adding to the last one.
        removeAllViews();
        for (Promotion promotion : promotions) {
            TextView title = new TextView(getContext());
            title.setText(promotion.Title);
            title.setTextColor(0xFFFF5353);
            // These padding values are raw pixels, not density-independent units.
            title.setPadding(24, 8, 24, 8);
            addView(title);
        }
        // Set after the rows are built: an empty list collapses the view to GONE so it takes no
        // space, and any entry shows it.
        setVisibility(promotions.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
