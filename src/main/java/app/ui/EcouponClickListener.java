package app.ui;

import android.content.DialogInterface;

final class EcouponClickListener implements DialogInterface.OnClickListener {
	private CouponDialogHelper host;
	private int couponId;

	EcouponClickListener(CouponDialogHelper host, int couponId) {
		this.host = host;
		this.couponId = couponId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Runs for whichever button was pressed, since which is not read, and starts a member
		// upgrade request, which opens the e-coupon page.
		UpgradeParams params = UpgradeParams.create(couponId, UpgradeSource.FROM_ECOUPON, false);
		CouponDialogRequest request = new CouponDialogRequest(host.activity).setParams(params).setLoadHomeButton(true);
		DialogUtils.startRequest(host.activity, request);
	}
}
