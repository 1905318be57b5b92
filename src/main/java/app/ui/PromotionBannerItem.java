package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A banner item: a tag label and a title between a left and a right arrow; a tap runs its click
 * strategy.
 */
public class PromotionBannerItem extends TagView {
    private final ImageView leftArrow;
    private final ImageView rightArrow;

    public PromotionBannerItem(Context context) {
        super(context);
        leftArrow = new ImageView(context);
        rightArrow = new ImageView(context);
        addView(leftArrow, 0);
        addView(rightArrow);
    }

    public void setRightArrowImage(int resId) {
        rightArrow.setImageResource(resId);
    }

    public void setClickStrategy(View.OnClickListener strategy) {
        setOnClickListener(strategy);
    }

    public void setLeftArrowVisibility(int visibility) {
        leftArrow.setVisibility(visibility);
    }

    public void setRightArrowVisibility(int visibility) {
        rightArrow.setVisibility(visibility);
    }
}
