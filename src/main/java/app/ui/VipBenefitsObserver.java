/*
 * Passes a loaded VipMemberBenefitsModel to the loader's benefitsCallback only when its ReturnCode
 * equals the name of ApiReturnCode.API0001; any other code is dropped. On failure, base handling
 * runs and then the loader's view shows an error.
 */
package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

public final class VipBenefitsObserver extends NetworkErrorSubscriber
{
    public VipBenefitsObserver(VipAuthLoader holder)
    {
        this.holder = holder;
    }

    private VipAuthLoader holder;

    @Override
    public final void onNext(Object benefits)
    {
        VipMemberBenefitsModel model = (VipMemberBenefitsModel) benefits;
        String code = model.ReturnCode;
        boolean isSuccess = ApiReturnCode.API0001.name().equals(code);

        // benefitsCallback is called without a null check, so it must be set before a successful
        // response arrives.
        if (isSuccess)
            holder.benefitsCallback.onBenefitsLoaded(model);
    }

    @Override
    public final void onError(Throwable t)
    {
        super.onError(t);
        holder.view.showError();
    }
}
