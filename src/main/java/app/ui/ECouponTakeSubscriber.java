/*
 * Hides the progress, then shows a dialog and reloads the list on success, or shows a toast with
 * the server's message for any other code.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Shows the answer to taking an e-coupon from the list.
 */
final class ECouponTakeSubscriber extends NetworkErrorSubscriber {
    private ECouponListFragment fragment;

    ECouponTakeSubscriber(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        ReturnCode returnCode = (ReturnCode) response;
        this.fragment.progressBar.setVisibility(View.GONE);
        DialogUtils.dismissProgress();
        // A null reply only hides the progress, with no dialog or toast.
        if(returnCode != null) {
            // Only API0001 counts as success.
            if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                String tempText = this.fragment.getString(R.string.dialog_title_temp);
                // Dialog clicks go to the fragment's DialogShowClickListener.
                FeatureFlags.showDialog(this.fragment.getActivity(), tempText, returnCode.Message, null, null, this.fragment.listener, null);
                // The taken coupon shows as taken.
                this.fragment.onRefresh();
            } else {
                Toast.makeText(this.fragment.getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
