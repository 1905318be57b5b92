/*
 * On click, shows the phone-authentication confirm dialog. If the device reports both a device id
 * and a subscriber id, it marks the owner as verifying, opens the dialer with the owner's phone
 * number and hides the soft keyboard. Otherwise it shows a dialog with the auth message and
 * confirm and cancel buttons, whose listeners receive this object.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PhoneVerifyClickListener implements View.OnClickListener, DialogHost {
    final DialVerification owner;

    PhoneVerifyClickListener(DialVerification owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        DialVerification.getConfirmDialog().showConfirm(this.owner.getString(R.string.phone_authentication_title_text), this.owner.getString(R.string.phone_authentication_subtitle_text), this.owner.getString(R.string.sign_up_authentication_phone_text_dialog_button_text));


        Context context = this.owner.context;
        // The telephony service returns null for these ids when they are unavailable, and dialing
        // goes ahead only when both are non-null.
        boolean hasDeviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId() != null;
        if (hasDeviceId && ((TelephonyManager) context.getSystemService("phone")).getSubscriberId() != null) {
            // The verifying flag is set before the dialer opens.
            DialVerification.setVerifying(this.owner, true);
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent2 = new Intent("android.intent.action.DIAL");
            intent2.setData(Uri.parse("tel:" + this.owner.phoneNumber));
            this.owner.context.startActivity(intent2);
            ((InputMethodManager) this.owner.context.getSystemService("input_method")).hideSoftInputFromWindow(this.owner.inputView.getWindowToken(), 0);
            return;
        }
        // Fallback when either id is missing: the message includes the owner's phone number, and
        // PhoneVerifyConfirmListener and DismissClickListener handle the two buttons.
        DialogHelper.showDialog(this.owner.context, "", this.owner.context.getString(R.string.auth_message, this.owner.phoneNumber), "驗證完成", new PhoneVerifyConfirmListener(this), "取消", new DismissClickListener(this), null);
    }
}
