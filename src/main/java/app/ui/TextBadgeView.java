/*
 * Label view with an optional small image. It is inflated from a layout and configured from the
 * BadgeView styled attributes for label, text color, text size and image visibility. It measures
 * and places its two children itself, putting the image just to the right of and above the text.
 * setBadgeVisibility can toggle the image after creation.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextBadgeView extends RelativeLayout {

    /**
     * This default color is kept when the text color attribute is absent.
     */
    private int textColor = Color.parseColor("#ff2222");
    private float textSize;
    private String badgeLabel;

    private TextView badgeText;
    private ImageView badgeImage;

    public TextBadgeView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public TextBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public TextBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        View badge = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_badge_view, this, true);
        badgeText = (TextView) badge.findViewById(R.id.text_badge_layout_text);
        badgeImage = (ImageView) badge.findViewById(R.id.text_badge_layout_image);

        // Values come from the XML attribute set and the given default style attribute, with no
        // default style resource. With a null set, as in the one-argument constructor, only theme
        // values apply.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyle, 0);

        // getString returns null when the label is unset, and TextView then shows empty text.
        badgeLabel = a.getString(R.styleable.BadgeView_badgeLabel);

        if (a.hasValue(R.styleable.BadgeView_badgeTextColor)) {
            // Without a text color the label keeps the same color as getColor's fallback.
            textColor = a.getColor(R.styleable.BadgeView_badgeTextColor, Color.parseColor("#ff2222"));
        }

        boolean showBadge = a.getBoolean(R.styleable.BadgeView_badgeShowImage, false);
        // The fallback 12 is in pixels, not sp. getDimensionPixelSize returns pixels and
        // setTextSize below uses COMPLEX_UNIT_PX, so an XML value such as 12sp arrives already
        // converted for the screen density.
        textSize = a.getDimensionPixelSize(R.styleable.BadgeView_badgeTextSize, 12);

        // The array goes back to the pool here, so every attribute must be read before this line.
        a.recycle();

        // The badge image is hidden unless badgeShowImage is true.
        if (showBadge) {
            badgeImage.setVisibility(VISIBLE);
        } else {
            badgeImage.setVisibility(GONE);
        }

        //set text
        badgeText.setText(badgeLabel);
        badgeText.setTextColor(textColor);
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = 0;
        int measureHeight = 0;
        int childCount = getChildCount();

        // All child widths add up, and an ImageView child counts twice in height so the image can
        // sit above the text. For example, a 60 by 16 text and an 8 by 8 image with no padding
        // measure 68 by 32.
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0);
            measureWidth += v.getMeasuredWidth();
            if (v instanceof ImageView) {
                measureHeight += v.getMeasuredHeight() << 1;
            } else {
                measureHeight += v.getMeasuredHeight();
            }
        }
        measureWidth += getPaddingLeft() + getPaddingRight();
        measureHeight += getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(resolveSize(measureWidth, widthMeasureSpec),
                resolveSize(measureHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are read by position: the first is cast to TextView and the second to
        // ImageView.
        TextView textView = (TextView) getChildAt(0);
        ImageView imageView = (ImageView) getChildAt(1);

        // Layout text
        float textTop = (getMeasuredHeight() - textView.getMeasuredHeight()) / 2;
        // The halving is integer division done before conversion to float, and it centers the text
        // in the measured box.
        float textLeft = (getMeasuredWidth() - textView.getMeasuredWidth()) / 2;
        textView.layout((int) textLeft, (int) textTop,
                (int) textLeft + textView.getMeasuredWidth(),
                (int) textTop + textView.getMeasuredHeight());

        // Layout badge image
        float imageLeft = (getMeasuredWidth() - textView.getTextSize() * textView.getText()
                .length()) / 2 + textView.getMeasuredWidth();
        // The image's left edge is half the space left after a width estimate of text size times
        // character count, plus the full measured text width. Its top sits one image height above
        // a text-size band centered vertically. For example, a 100 by 32 view, 12-pixel text with
        // 3 characters, a 40-pixel measured text width and an 8-pixel image give left = (100 - 36)
        // / 2 + 40 = 72 and top = (32 - 12) / 2 - 8 = 2.
        float imageTop = (getMeasuredHeight() - textView.getTextSize()) / 2 - imageView.getMeasuredHeight();
        imageView.layout((int) imageLeft, (int) imageTop,
                (int) imageLeft + imageView.getMeasuredWidth(),
                (int) imageTop + imageView.getMeasuredHeight());
    }

    /**
     * Expects a View visibility constant and applies it to the image only, overriding the value
     * set from the badgeShowImage attribute.
     */
    public void setBadgeVisibility(int status) {
        badgeImage.setVisibility(status);
    }
}
