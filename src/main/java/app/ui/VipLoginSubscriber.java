package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Handles the VIP login result: on API0001 notifies the manager's listener, marks the presenter as
 * logged in, then reports binding when required; any other code shows the server's message.
 */
final class VipLoginSubscriber extends BaseSubscriber {

    private LoginFinisher presenter;

    VipLoginSubscriber(LoginFinisher presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object paramT) {
        VipMemberDataRoot root = (VipMemberDataRoot) paramT;

        if (!root.getReturnCode().equals(ApiReturnCode.API0001.toString())) {
            Toast.makeText(this.presenter.context.getApplicationContext(), root.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.presenter.context.getApplicationContext(), "登入成功", Toast.LENGTH_SHORT).show();

        VipMemberManager manager = VipMemberManager.getInstance();
        if (manager.listener != null) {
            manager.listener.onVipMemberLoginSuccess(root);
        }

        // Set before the binding check, which receives this presenter.
        presenter.isSaveMemberData = true;

        if (LoginFinisher.isReadyToFinish(presenter)) {
            VipMemberManager bindingManager = VipMemberManager.getInstance();
            if (bindingManager.listener != null) {
                bindingManager.listener.onBindingCompleted();
            }
        }
    }
}
