/*
 * A dialog button handler that opens CategoryTreeActivity from the host fragment's activity. The
 * intent's data is a reference URI for the e-coupon list target of shop 854.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ECouponDialogClickListener implements DialogInterface.OnClickListener {

    ECouponDialogClickListener(ECouponListFragment eCouponFragment)
    {
        this.host = eCouponFragment;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which) {
        String targetType = TargetType.MyECoupon.name();
        String targetUri = String.format("%s://%s/ref/%d/%s", "http", ApiHost.getHost()
                ,854, targetType);
        // Needs the fragment to be attached, since getActivity() is only non-null then.
        Activity parentActivity = host.getActivity();
        Intent intent = new Intent();
        // CLEAR_TOP closes activities above an existing CategoryTreeActivity instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse(targetUri));
        intent.setClass(parentActivity, CategoryTreeActivity.class);
        parentActivity.startActivity(intent);
    }

    private ECouponListFragment host;
}
