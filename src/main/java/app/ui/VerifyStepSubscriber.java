/*
 * Receives the result of a cell-phone verification request and hands it to one of
 * CellPhoneVerifyFragment's static handlers, chosen by the concrete type of the fragment's
 * loginApi. loginApi is read when the response arrives, not when the request starts, so the
 * routing follows whatever value it holds then. Failures go through the base error handling, after
 * which the fragment hides its loading state.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class VerifyStepSubscriber extends NetworkErrorSubscriber
{
    VerifyStepSubscriber(CellPhoneVerifyFragment fragment)
    {
        owner = fragment;
    }

    private CellPhoneVerifyFragment owner;

    /**
     * Routes the return code by login type, and the first matching instanceof wins, so order
     * matters if one type extends another. Facebook, TorlaNix member and third-party auth share one
     * handler. Unmatched types are ignored.
     */
    @Override
    public final void onNext(Object returnCode)
    {
        // Every result must be a LoginReturnCode; any other type throws ClassCastException before
        // routing.
        LoginReturnCode code = (LoginReturnCode) returnCode;

        if (owner.loginApi instanceof FacebookCodeResend)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof FacebookCodeConfirm)
        {
            CellPhoneVerifyFragment.onFacebookCodeConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof FacebookPhoneDialConfirm)
        {
            CellPhoneVerifyFragment.onFacebookPhoneDialConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof TorlaNixCodeResend)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof PhoneDialStatusCheck)
        {
            CellPhoneVerifyFragment.onPhoneDialStatus(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyCodeConfirm)
        {
            CellPhoneVerifyFragment.onThirdPartyCodeConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyCodeResend)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyPhoneDialConfirm)
        {
            CellPhoneVerifyFragment.onThirdPartyPhoneDialConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof TorlaNixMemberCodeConfirm)
        {
            // Checked last, so it is reached only when none of the types above match.
            CellPhoneVerifyFragment.onCodeConfirmed(owner, code);
        }
    }

    @Override
    public final void onError(Throwable t)
    {
        // Base error handling runs first, then the loading state is hidden.
        super.onError(t);
        owner.hideLoading();
    }
}
