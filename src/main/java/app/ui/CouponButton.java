package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * The action button of the coupon detail page. Background level 0 is pick up, 1 use, 3 disabled.
 */
public class CouponButton extends Button {

    public CouponButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.g4_coupon_button_bg);
    }

    /**
     * The coupon cannot be used now: disabled, it shows "used" with the taken status view for a
     * coupon the member took, else how many are left (count_limit less those taken, usage_limit).
     */
    public void setCouponRemainStatus(PhpCouponItem item, View remainStatusView) {
        getBackground().setLevel(3);
        setEnabled(false);
        if (item.coupon.user_take_status) {
            setText(R.string.g4_coupon_used);
            remainStatusView.setVisibility(View.VISIBLE);
        } else {
            setText(getResources().getString(R.string.g4_coupon_remain, Math.max(0, item.coupon.count_limit - item.coupon.usage_limit)));
        }
    }

    /** The member holds the coupon and may use it now. */
    public void setCouponUsable(PhpCouponItem item, View.OnClickListener listener) {
        getBackground().setLevel(1);
        setText(R.string.g4_coupon_use);
        setOnClickListener(listener);
        setEnabled(true);
    }
}
