/*
 * Inflates the promotion info layout into this frame on construction. Because the layout is
 * attached, contentView is this frame itself, not the layout's root.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The promotion's title, period and rule lines.
 */
public class PromotionRulesView extends FrameLayout {
    final View contentView;

    public PromotionRulesView(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.g2_promotion_info, this, true);
    }
}
