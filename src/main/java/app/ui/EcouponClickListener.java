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
		MemberUpgradeRequest request = new MemberUpgradeRequest(host.activity).setParams(params).setFlag(true);
		DialogUtils.startRequest(host.activity, request);
	}
}
