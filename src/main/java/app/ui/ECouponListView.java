/*
 * Builds an e-coupon row whose pick button forwards the row's current coupon to a listener. The
 * constructor inflates the row and wires the click once, and the handler reads both fields at
 * click time. Each setup call first resets the button, then the two-argument setup may disable it
 * and relabel it from the member's status.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * An e-coupon row with a pick button, which the member's status for the coupon turns into
 * "taken" or "used".
 */
public class ECouponListView extends ECouponItemView {
    /**
     * May stay null, in which case clicks do nothing.
     */
    private ECouponPickListener listener;
    /**
     * Null until setup runs, so a click before that passes null.
     */
    private ECouponDetail detail;

    public ECouponListView(Context context) {
        // The two-argument parent constructor inflates the row layout, which the pick-button
        // lookup below needs.
        super(context, null);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        findViewById(R.id.g4_ecoupon_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(detail);
                }
            }
        });
    }

    public void setECouponPickClickListener(ECouponPickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets visibility, enabled state and text, so a row set up again keeps nothing from an
     * earlier status.
     */
    public void setup(ECouponDetail detail) {
        this.detail = detail;
        setData(detail);
        Button pick = (Button) findViewById(R.id.g4_ecoupon_pick);
        pick.setVisibility(View.VISIBLE);
        pick.setEnabled(true);
        pick.setText(R.string.g4_ecoupon_pick);
    }

    public void setup(ECouponDetail detail, ECouponMemberECouponStatusList status) {
        setup(detail);
        // When both flags are true, the used label wins over taken.
        if (status.IsTake || status.IsUsed) {
            Button pick = (Button) findViewById(R.id.g4_ecoupon_pick);
            pick.setEnabled(false);
            pick.setText(status.IsUsed ? R.string.g4_coupon_used : R.string.g4_ecoupon_picked);
        }
    }
}
