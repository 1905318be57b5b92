package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResultObserver extends NetworkErrorSubscriber
{
    LoginResultObserver(CellPhoneVerifyFragment fragment)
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
        LoginReturnCode code = (LoginReturnCode) returnCode;

        if (owner.loginApi instanceof FacebookLogin)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof AppKeyLogin)
        {
            CellPhoneVerifyFragment.onFacebookCodeConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof AppTokenLogin)
        {
            CellPhoneVerifyFragment.onFacebookPhoneDialConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof TorlaNixMemberLogin)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof PhoneDialLogin)
        {
            CellPhoneVerifyFragment.onPhoneDialStatus(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyMemberLogin)
        {
            CellPhoneVerifyFragment.onThirdPartyCodeConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyAuthRepository)
        {
            CellPhoneVerifyFragment.onCodeResent(owner, code);
        }
        else if (owner.loginApi instanceof AppRefereeLogin)
        {
            CellPhoneVerifyFragment.onThirdPartyPhoneDialConfirmed(owner, code);
        }
        else if (owner.loginApi instanceof LoginApiImpl)
        {
            CellPhoneVerifyFragment.onCodeConfirmed(owner, code);
        }
    }

    @Override
    public final void onError(Throwable t)
    {
        // The loading dialog is closed after the base error handling.
        super.onError(t);
        owner.hideLoading();
    }
}
