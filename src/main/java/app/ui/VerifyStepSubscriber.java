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
        LoginReturnCode code = (LoginReturnCode) returnCode;

        if (owner.loginApi instanceof FacebookLogin)
        {
            CellPhoneVerifyFragment.access$5000(owner, code);
        }
        else if (owner.loginApi instanceof AppKeyLogin)
        {
            CellPhoneVerifyFragment.access$5800(owner, code);
        }
        else if (owner.loginApi instanceof AppTokenLogin)
        {
            CellPhoneVerifyFragment.access$6800(owner, code);
        }
        else if (owner.loginApi instanceof TorlaNixMemberLogin)
        {
            CellPhoneVerifyFragment.access$5000(owner, code);
        }
        else if (owner.loginApi instanceof PhoneDialLogin)
        {
            CellPhoneVerifyFragment.access$6700(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyMemberLogin)
        {
            CellPhoneVerifyFragment.access$6600(owner, code);
        }
        else if (owner.loginApi instanceof ThirdPartyAuthRepository)
        {
            CellPhoneVerifyFragment.access$5000(owner, code);
        }
        else if (owner.loginApi instanceof AppRefereeLogin)
        {
            CellPhoneVerifyFragment.access$6900(owner, code);
        }
        else if (owner.loginApi instanceof TorlaNixMemberCodeConfirm)
        {
            CellPhoneVerifyFragment.access$4500(owner, code);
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
