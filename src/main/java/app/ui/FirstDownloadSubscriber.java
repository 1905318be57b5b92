package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Answer to taking the first-download e-coupon: on success the picked flag is stored and the
 * server message shown; otherwise the message is toasted.
 */
final class FirstDownloadSubscriber extends NetworkErrorSubscriber {
    private ECouponListFragment fragment;

    FirstDownloadSubscriber(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        ReturnCode returnCode = (ReturnCode) response;
        this.fragment.progressBar.setVisibility(View.GONE);
        if (returnCode != null) {
            if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                new CouponPreferences(this.fragment.getActivity()).preferences.edit()
                        .putBoolean("com.ecoupon.is.firstdownload.picked", true).commit();
                String tempText = this.fragment.getString(R.string.dialog_title_temp);
                FeatureFlags.showDialog(this.fragment.getActivity(), tempText, returnCode.Message, null, null, this.fragment.listener, null);
            } else {
                Toast.makeText(this.fragment.getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
