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

    /** The coupon can no longer be used: the button is disabled and the status view shown. */
    public void setCouponRemainStatus(PhpCouponItem item, View remainStatusView) {
        getBackground().setLevel(3);
        setText(R.string.g4_coupon_used);
        setEnabled(false);
        remainStatusView.setVisibility(View.VISIBLE);
    }

    /** The member holds the coupon and may use it now. */
    public void setCouponUsable(PhpCouponItem item, View.OnClickListener listener) {
        getBackground().setLevel(1);
        setText(R.string.g4_coupon_use);
        setOnClickListener(listener);
        setEnabled(true);
    }
}
