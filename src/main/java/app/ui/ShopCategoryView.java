/*
 * Each setCategories call rebuilds the row, with one TextView per category, and colours red the
 * one whose id equals the presenter's current category filter. A tap toggles that filter between
 * the category's id and empty, then FilterDrawableUpdater applies the change. presenter must be
 * set before setCategories runs, since both the colouring and the clicks read its filter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.category.ShopCategory;

import java.util.List;

/**
 * The shop categories that hold search results; a tap narrows the search to the category, a
 * second tap widens it again.
 */
public class ShopCategoryView extends LinearLayout {
    ShopCategoryPresenter presenter;

    public ShopCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategories(List<ShopCategory> categories) {
        removeAllViews();
        // Converts 8dp to pixels, so at density 2.0 this gives 16 px.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (final ShopCategory category : categories) {
            // The id is turned into a string because the filter keeps its category as a string and
            // is compared with equals.
            final String id = String.valueOf(category.ShopCategory_Id);
            TextView view = new TextView(getContext());
            view.setText(category.Name);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(id.equals(presenter.orderByView.filterSetting.category) ? Color.RED : Color.DKGRAY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderByView.FilterSetting filter = presenter.orderByView.filterSetting;
                    // Tapping the category that is already selected empties the filter; tapping
                    // any other category sets the filter to its id.
                    filter.category = id.equals(filter.category) ? "" : id;
                    new FilterDrawableUpdater(presenter.orderByView).update();
                }
            });
            addView(view);
        }
    }
}
