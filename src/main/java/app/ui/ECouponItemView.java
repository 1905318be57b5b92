package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * An e-coupon row: wording, shop and the days it runs.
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
}
