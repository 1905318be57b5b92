/*
 * Relative layout that inflates an icon and a badge image, then sizes and places them itself
 * instead of relying on the relative rules. The measured size counts the second child twice to
 * leave room for it. The badge's top-left corner is set on the icon's circle at the upper-right
 * 45-degree point. setBadgeVisibility shows or hides only the badge.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class IconBadgeView extends RelativeLayout {

    private ImageView leftIcon;
    private ImageView badgeIcon;

    public IconBadgeView(Context context) {
        super(context);
        initViews();
    }

    public IconBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IconBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_icon_badge_view, this, true);
        leftIcon = (ImageView) rootView.findViewById(R.id.icon_badge_icon);
        badgeIcon = (ImageView) rootView.findViewById(R.id.icon_badge_badge);

        // The icon's image and circular background are fixed when the view is created.
        leftIcon.setImageResource(R.drawable.member_zone_badge_points);
        leftIcon.setBackgroundResource(R.drawable.member_zone_badge_points_circle_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, then every child is measured again and the size computed
        // below replaces the one the superclass set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = 0;
        int measureHeight = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The second child, which onLayout places as the badge, counts twice in both
            // dimensions. For example, a 40-pixel icon, a 12-pixel badge and 4 pixels of padding
            // on each side give a width of 40 + 24 + 8 = 72.
            if (i == 1) {
                measureWidth += v.getMeasuredWidth() << 1;
                measureHeight += v.getMeasuredHeight() << 1;
            } else {
                measureWidth += v.getMeasuredWidth();
                measureHeight += v.getMeasuredHeight();
            }
        }
        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingBottom() + getPaddingTop();

        // resolveSize keeps the sum for an UNSPECIFIED spec, uses the given size for an EXACTLY
        // spec, and caps the sum at the limit for an AT_MOST spec.
        setMeasuredDimension(resolveSize(measureWidth, widthMeasureSpec),
                resolveSize(measureHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are read by position, so the first one is laid out as the icon and the second
        // as the badge.
        ImageView iconImageView = (ImageView) getChildAt(0);
        ImageView badgeImageView = (ImageView) getChildAt(1);

        // Layout icon
        float iconTop = (getMeasuredHeight() - iconImageView.getMeasuredHeight()) / 2;
        // The subtraction and halving are integer operations done before conversion to float, so
        // an odd difference drops half a pixel. This centers the icon.
        float iconLeft = (getMeasuredWidth() - iconImageView.getMeasuredWidth()) / 2;
        iconImageView.layout((int) iconLeft, (int) iconTop,
                (int) iconLeft + iconImageView.getMeasuredWidth(),
                (int) iconTop + iconImageView.getMeasuredHeight());

        // Layout badge icon
        float badgeLeft = (getMeasuredWidth() - iconImageView.getMeasuredWidth()) / 2;
        // The badge starts from the icon's own top-left corner, since both offsets use the icon's
        // measured size.
        float badgeTop = (getMeasuredHeight() - iconImageView.getMeasuredHeight()) / 2;
        // Half the icon width serves as the circle radius r, and r divided by the square root of 2
        // is the horizontal and vertical offset of the 45-degree point. For a 40-pixel icon, r =
        // 20 and the offset is about 14.1. The badge's top-left then lands 34.1 right of and 5.9
        // below the icon's top-left, and is truncated to int when laid out.
        int heightOffsetCenter = iconImageView.getMeasuredWidth() / 2;
        double heightOffsetLength = heightOffsetCenter / Math.pow(2, 0.5);
        badgeLeft += heightOffsetCenter + heightOffsetLength;
        badgeTop += heightOffsetCenter - heightOffsetLength;
        badgeImageView.layout((int) badgeLeft, (int) badgeTop,
                (int) badgeLeft + badgeImageView.getMeasuredWidth(),
                (int) badgeTop + badgeImageView.getMeasuredHeight());
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE, and passes it
     * straight to the badge image.
     */
    public void setBadgeVisibility(int status) {
        badgeIcon.setVisibility(status);
    }
}
