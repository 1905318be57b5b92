/*
 * Handles the reply to an add-to-cart request for the activity held by ParentHolder. It first
 * hides that activity's progress view. On return code API5101 it refreshes the login through
 * LoginRefreshSubscriber, giving it a RetryAfterLoginCallback built on this subscriber. Any other
 * code resets a BuyNow buy type and shows the returned message in an error dialog.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class AddToCartResultSubscriber extends NetworkErrorSubscriber<Object> {

    final ParentHolder parent;

    AddToCartResultSubscriber(ParentHolder holder) {
        this.parent = holder;
    }

    @Override
    public final void onNext(Object object) {
        // The emitted object is cast to ReturnCode, so any other type throws ClassCastException
        // here.
        ReturnCode returnCode = (ReturnCode) object;
        if (this.parent.activity.progressView != null &&
            this.parent.activity.progressView.getVisibility() != View.GONE) {
            this.parent.activity.progressView.setVisibility(View.GONE);
        }

        if (returnCode != null &&
            returnCode.ReturnCode.equals(ApiReturnCode.API5101.toString())) {
            SessionManager loginManager = this.parent.activity.loginManager;
            RetryAfterLoginCallback callback = new RetryAfterLoginCallback(this);
            TorlaNixApiClient.refreshLogin(TorlaNixApplication.getServerConfig().loginToken)
                    .subscribe(new LoginRefreshSubscriber(loginManager, callback));
            // Returning here keeps the error dialog away while the login refresh is still running.
            return;
        }

         if (SalePageActivity.getBuyType(this.parent.activity) == SalePageActivity.BuyType.BuyNow) {
             SalePageActivity.resetBuyType(this.parent.activity);
         }

        DialogUtils.showErrorDialog(this.parent.activity, returnCode.Message);
    }
}
