package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The coupon use page of the member's coupon com.torlanix.coupon.couponId (its user_coupon_id).
 * With com.torlanix.coupon.using.is.already.used it first asks for the serial numbers, which a
 * coupon already used has; a coupon not used yet is offered to use, after a confirm, and then
 * shows them.
 */
public class CouponPresenter extends RxBaseFragment {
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
        useButton.setOnClickListener(new UseCouponClickListener(this));
        if (getArguments().getBoolean("com.torlanix.coupon.using.is.already.used")) {
            useButton.setVisibility(View.GONE);
            addSubscription(TorlaNixApiClient.fetchCouponSerialNumber(couponId).subscribe(new CouponUseStatusObserver(this)));
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        MessageHelper.showMessage(getString(R.string.title_coupon), getActivity());
    }

    /** Asks whether to use the coupon now; no leaves the page. */
    static void confirmUseCoupon(CouponPresenter presenter) {
        new AlertDialog.Builder(presenter.getActivity()).setMessage(R.string.g4_coupon_use_confirm)
                .setPositiveButton(R.string.g4_coupon_use, (dialog, which) -> useCoupon(presenter))
                .setNegativeButton(R.string.dialog_button_cancel, new ExitDialogClickListener(presenter)).show();
    }

    static void useCoupon(CouponPresenter presenter) {
        presenter.addSubscription(TorlaNixApiClient.useCoupon(presenter.couponId, null, null).subscribe(new CouponUseStatusSubscriber(presenter)));
    }

    /** A refused use tells why and closes the page. */
    void handleCouponUseStatus(PhpCouponUseStatus status) {
        if (status == null || status.coupon == null) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.g4_coupon_use_failed)
                    .setMessage(status != null ? status.message : null)
                    .setPositiveButton(R.string.ok, new FinishOnDismissListener(this)).show();
            return;
        }
        refreshCoupon(status);
    }

    /**
     * Shows the serial numbers: as text for FamiPort and own serials, otherwise as barcodes. A
     * coupon without them (not used yet) is offered to use.
     */
    void refreshCoupon(PhpCouponUseStatus status) {
        if (status.coupon == null) {
            useButton.setVisibility(View.VISIBLE);
            return;
        }
        useButton.setVisibility(View.GONE);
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
