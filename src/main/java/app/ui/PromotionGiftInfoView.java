package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.View;

/**
 * The promotion's title, period, notice and free gift grid.
 */
public class PromotionGiftInfoView extends FrameLayout {
    final View contentView;

    public PromotionGiftInfoView(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.g2_promotion_info, this, true);
    }
}
