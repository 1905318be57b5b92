package app.ui;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

/**
 * Shows the member benefits page.
 */
final class LoginMemberRightListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    LoginMemberRightListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VipMemberBenefitsModel benefits = fragment.smsPresenter.benefits;
        if (benefits != null && benefits.Data != null) {
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.extra.html", benefits.Data);
            IntentBuilder builder = IntentBuilder.of(HtmlViewFragment.class);
            builder.extras = bundle;
            builder.start(fragment.getActivity());
        }
    }
}
