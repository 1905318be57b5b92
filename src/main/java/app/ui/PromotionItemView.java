/*
 * Promotion row that inflates its own layout and shows the promotion's title. A matched or
 * unmatched state is shown through an icon, colors and a label. Each call to
 * setupActivityItemViewData attaches a fresh PromotionClickListener to the click area, and that
 * listener forwards the selection to the cart callback.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

/**
 * 活動View
 */
public final class PromotionItemView extends RelativeLayout {

    private View rootView;
    private TextView conditionView;
    private TextView titleView;
    private RelativeLayout clickArea;

    public PromotionItemView(Context context) {
        super(context);
        initViews();
    }

    public PromotionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as this view's single child, so
        // addView gives it default layout params in place of the layout root's own.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cart_activity_item_view, null);
        conditionView = (TextView) rootView.findViewById(R.id.activity_item_view_condition_text);
        titleView = (TextView) rootView.findViewById(R.id.activity_item_view_title_view);
        clickArea = (RelativeLayout) rootView.findViewById(R.id.activity_item_view_click_area);

        addView(rootView);
    }

    public final void setupActivityItemViewData(final SalePagePromotionList s, final ShoppingCartAdapter.PromotionCallback promotionCallback) {
        // Both branches set the same icon, colors and label, so a reused row switches fully
        // between the two states on each call.
        if (s.getIsConditionMatched()) {
            conditionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v2cart_green_checked_icon, 0, 0, 0);
            DrawableUtil.setTextColorAndBackground(conditionView, -12416054, -12416054);
            conditionView.setText("\u5df2\u7b26\u5408");
            DrawableUtil.setTextColor(conditionView, -12416054);

        } else {
            conditionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v2cart_gray_not_checked_icon, 0, 0, 0);
            DrawableUtil.setTextColorAndBackground(conditionView, -4408132, -4408132);
            conditionView.setText("\u672a\u7b26\u5408");
            DrawableUtil.setTextColor(conditionView, -4408132);
        }

        titleView.setText(s.getTitle());

        // Each call replaces any earlier listener, so a click always reports the latest promotion
        // and callback given to this row.
        clickArea.setOnClickListener(new PromotionClickListener(this, s, promotionCallback));
    }
}
