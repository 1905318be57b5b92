package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.category.ShopCategory;

import java.util.List;

/**
 * The shop categories that hold search results; a tap opens the category.
 */
public class ShopCategoryView extends LinearLayout {

    public ShopCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCategories(List<ShopCategory> categories) {
        removeAllViews();
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (final ShopCategory category : categories) {
            TextView view = new TextView(getContext());
            view.setText(category.Name);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.buildCategoryListByMode(category.ShopCategory_Id, null).start(v.getContext());
                }
            });
            addView(view);
        }
    }
}
