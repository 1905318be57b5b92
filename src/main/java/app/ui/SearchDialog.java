/*
 * Builds a dialog with one text field and OK and Cancel buttons. onOk trims the field's text and
 * sends it with the stored session token to the e-coupon API. It then shows the server's message
 * in a toast.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The e-coupon code dialog of the side menu.
 */
public final class SearchDialog {

    /**
     * Asks for a code in capitals and redeems it for the member.
     */
    public static class SearchListener extends DialogFragment {
        EditText editText;

        public static SearchListener create() {
            return new SearchListener();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            this.editText = new EditText(getActivity());
            this.editText.setHint(R.string.home_ecoupon_code_hint);
            this.editText.addTextChangedListener(new UpperCaseTextWatcher(this));
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.home_ecoupon_code_title)
                    .setView(this.editText)
                    .setPositiveButton(R.string.ecoupon_dialog_ok, new OkClickListener(this))
                    .setNegativeButton(R.string.ecoupon_dialog_cancel, null)
                    .create();
        }

        /**
         * The field is read again each time OK is handled. Input that is only whitespace trims to
         * empty, so no request is sent and no message is shown.
         */
        void onOk() {
            String code = this.editText.getText().toString().trim();
            if (code.length() == 0) {
                return;
            }
            // The application context is taken before the request, so the callback does not ask
            // the fragment for its activity after the response arrives.
            final Context context = getActivity().getApplicationContext();
            // This is null when no member is logged in, and the null is passed on to the request
            // unchanged.
            String sessionToken = SessionManager.getInstance(context).getToken();
            TorlaNixApiClient.setMemberECouponByCode(854, code, sessionToken).subscribe(new NetworkErrorSubscriber() {
                @Override
                public void onNext(Object o) {
                    // The result must be a ReturnCode; any other type throws ClassCastException
                    // here. Its Message is shown whatever the return code is.
                    ReturnCode returnCode = (ReturnCode) o;
                    Toast.makeText(context, returnCode.Message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
