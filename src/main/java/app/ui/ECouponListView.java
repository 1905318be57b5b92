package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * An e-coupon row with a pick button; a coupon the member has a status for is already taken.
 */
public class ECouponListView extends ECouponItemView {
    private ECouponPickListener listener;
    private ECouponDetail detail;

    public ECouponListView(Context context) {
        super(context, null);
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
        Button pick = (Button) findViewById(R.id.g4_ecoupon_pick);
        pick.setEnabled(false);
        pick.setText(R.string.g4_ecoupon_picked);
    }
}
