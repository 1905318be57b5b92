package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * An e-coupon row: wording, shop and the days it runs; in the member's list also its status.
 */
public class ECouponItemView extends LinearLayout {

    /** A bare row for subclasses that lay out their own views. */
    public ECouponItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ECouponItemView(Context context, ViewGroup parent) {
        this(context);
        setPadding(24, 24, 24, 24);
        LayoutInflater.from(context).inflate(R.layout.g4_ecoupon_row, this, true);
    }

    public void setData(ECouponDetail detail) {
        ((TextView) findViewById(R.id.g4_ecoupon_wording)).setText(detail.EcouponWording);
        ((TextView) findViewById(R.id.g4_ecoupon_shop)).setText(detail.ShopName);
        ((TextView) findViewById(R.id.g4_ecoupon_date)).setText(
                LayoutModeChangeListener.formatTime(detail.StartDateTime.getTimeLong(), "yyyy/MM/dd") + " ~ "
                        + LayoutModeChangeListener.formatTime(detail.EndDateTime.getTimeLong(), "yyyy/MM/dd"));
    }

    /** The member's e-coupon: used, past its end, or usable. */
    public void setStatus(ECouponDetail detail) {
        TextView status = (TextView) findViewById(R.id.g4_ecoupon_status);
        status.setVisibility(VISIBLE);
        status.setText(detail.IsUsed ? R.string.g4_coupon_used
                : detail.EndDateTime.getTimeLong() < System.currentTimeMillis() ? R.string.g4_ecoupon_expired
                : R.string.g4_ecoupon_usable);
    }
}
