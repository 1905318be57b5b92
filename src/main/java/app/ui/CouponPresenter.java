package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The coupon use page: a coupon already used shows its serial numbers at once; otherwise the use
 * button uses it and then shows them.
 */
public class CouponPresenter extends BaseFragment2 {
    private int couponId;
    private View useButton;
    private View serialSection;
    private View famiPortSection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponId = getArguments().getInt("com.torlanix.coupon.couponId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.g4_coupon_use, container, false);
        serialSection = v.findViewById(R.id.g4_coupon_serial_section);
        famiPortSection = v.findViewById(R.id.g4_coupon_famiport_section);
        useButton = v.findViewById(R.id.g4_coupon_use_button);
        useButton.setOnClickListener(new FragmentClickListener(this));
        if (getArguments().getBoolean("com.torlanix.coupon.using.is.already.used")) {
            useButton.setVisibility(View.GONE);
            addSubscription(TorlaNixApiClient.fetchCouponSerialNumber(couponId).subscribe(new CouponUseStatusObserver(this)));
        }
        return v;
    }

    /** Uses the coupon. */
    static void useCoupon(CouponPresenter presenter) {
        presenter.addSubscription(TorlaNixApiClient.useCoupon(presenter.couponId, null, null).subscribe(new CouponUseStatusSubscriber(presenter)));
    }

    void handleCouponUseStatusProductPlus(PhpCouponUseStatus status) {
        if (status == null || status.coupon == null) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.g4_coupon_use_failed)
                    .setPositiveButton(android.R.string.ok, new FinishDialogClickListener(this)).show();
            return;
        }
        useButton.setVisibility(View.GONE);
        refreshCoupon(status);
    }

    /** Shows the serial numbers: as text for FamiPort and own serials, otherwise as barcodes. */
    void refreshCoupon(PhpCouponUseStatus status) {
        String originType = status.coupon.serial_number_origin_type.toLowerCase();
        if (originType.equals("familyfamiport") || originType.equals("torlanix")) {
            famiPortSection.setVisibility(View.VISIBLE);
            serialSection.setVisibility(View.GONE);
            new CouponUseStatusHolder.FamiPortHolder(famiPortSection).bind(status, new CouponUtil());
        } else {
            new CouponUseStatusHolder.SerialNumberHolder(serialSection).bind(status, new CouponUtil());
            serialSection.setVisibility(View.VISIBLE);
        }
    }
}
