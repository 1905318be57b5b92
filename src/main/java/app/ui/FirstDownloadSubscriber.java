package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Answer to taking the first-download e-coupon: on success the picked flag is stored; the answer
 * is then shown as for a code coupon (ECouponTakeSubscriber).
 */
final class FirstDownloadSubscriber extends NetworkErrorSubscriber {
    private ECouponListFragment fragment;
    private final ECouponTakeSubscriber shown;

    FirstDownloadSubscriber(ECouponListFragment fragment) {
        this.fragment = fragment;
        this.shown = new ECouponTakeSubscriber(fragment);
    }

    @Override
    public final void onNext(Object response) {
        ReturnCode returnCode = (ReturnCode) response;
        if (returnCode != null && ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            new CouponPreferences(this.fragment.getActivity()).preferences.edit()
                    .putBoolean("com.ecoupon.is.firstdownload.picked", true).commit();
        }
        this.shown.onNext(response);
    }
}
