/*
 * Dialog button handler that opens a second, cancelable confirm dialog in the e-coupon list
 * fragment's activity whenever any button of the first dialog is clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogShowClickListener implements DialogInterface.OnClickListener {

	private ECouponListFragment fragment;

	DialogShowClickListener(ECouponListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Title, message and both buttons each get their own enter animation, and the builder is
        // given the fragment container id.
        ConfirmDialogBuilder builder = ConfirmDialogBuilder.newBuilder();
        builder.cancelable = true;
        builder.themeColor = ThemeAttributeResolver.resolve(1);
        builder.titleAnim = R.anim.confirm_dialog_title_in;
        builder.messageAnim = R.anim.confirm_dialog_message_in;
        builder.positiveAnim = R.anim.confirm_dialog_positive_in;
        builder.negativeAnim = R.anim.confirm_dialog_negative_in;
        builder.dialogContainerId = R.id.dialog_fragment_container;
        builder.message = R.string.g4_ecoupon_to_my_coupons;
        // Only confirming has a handler, bound to this fragment; no negative listener is set.
        builder.positiveListener = new ECouponDialogClickListener(fragment);
        builder.show(fragment.getActivity());
	}
}
