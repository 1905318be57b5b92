package app.ui;

import android.content.DialogInterface;

final class DialogShowClickListener implements DialogInterface.OnClickListener {

	private ECouponListFragment fragment;

	DialogShowClickListener(ECouponListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Builds a cancelable confirm dialog and shows it on the fragment's activity. getActivity
	 * returns null once the fragment is detached.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogBuilder builder = ConfirmDialogBuilder.newBuilder();
        builder.cancelable = true;
        builder.themeColor = ThemeAttributeResolver.resolve(1);
        builder.titleStyleRes = 2130968593;
        builder.messageStyleRes = 2130968604;
        builder.positiveStyleRes = 2130968594;
        builder.negativeStyleRes = 2130968603;
        builder.title = 2131689621;
        builder.message = R.string.g4_ecoupon_to_my_coupons;
        builder.positiveListener = new ECouponDialogClickListener(fragment);
        builder.show(fragment.getActivity());
	}
}
