/*
 * Turns MemberManager login events into MemberActivity actions. A successful login posts a
 * NewLoginEvent on the default EventBus, and a cancel closes the login. Both a logout and a login
 * error clear the shared StateHolder state and show the member_logout message.
 */
package app.ui;

import com.torlanix.login.models.NewLoginEvent;

public final class LoginEventListener implements MemberManager.LoginListener {

    private MemberActivity host;

    LoginEventListener(MemberActivity host) {
        this.host = host;
    }

    @Override
    public final void onLoginSuccess() {
        EventBus.getDefault().post(new NewLoginEvent());
    }

    @Override
    public final void onLogout() {
        StateHolder holder = StateHolder.getInstance();
        // The held state may be null, in which case nothing is cleared but the message is still
        // shown.
        if (holder.state != null) {
            holder.state.clear();
        }
        MemberActivity.showMessageDialog(this.host, this.host.getString(R.string.member_logout));
    }

    @Override
    public final void onLoginCancel() {
        MemberActivity.closeLogin(this.host);
    }

    @Override
    public final void onLoginError() {
        StateHolder holder = StateHolder.getInstance();
        if (holder.state != null) {
            holder.state.clear();
        }
        MemberActivity.showMessageDialog(this.host, this.host.getString(R.string.member_logout));
    }
}
