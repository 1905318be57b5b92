/*
 * Dialog click handler that ignores which button was pressed. It always runs a CouponDialogRequest
 * for the helper's current coupon id, turned into a string, with the load-home button switched on.
 */
package app.ui;

import android.content.DialogInterface;

final class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    private CouponDialogHelper owner;

    DeleteDialogClickListener(CouponDialogHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CouponDialogHelper helper = this.owner;
        DialogUtils.execute(helper.activity, new CouponDialogRequest(helper.activity).withCouponId(String.valueOf(helper.couponItem.id)).withLoadHomeButton(true));
    }
}
