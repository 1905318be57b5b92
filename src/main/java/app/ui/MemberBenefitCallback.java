package app.ui;

import android.view.View;

import com.torlanix.data.model.login.VipMemberBenefitsModel;

/**
 * Keeps the member benefits for their link, shown only when there are benefits to show.
 */
final class MemberBenefitCallback implements VipAuthLoader.VipBenefitsCallback {
    private LoginFragment2 fragment;

    MemberBenefitCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    /** The benefits link is offered only when there are benefits to show. */
    @Override
    public final void onBenefitsLoaded(VipMemberBenefitsModel benefits) {
        fragment.memberRight.htmlContent = benefits.Data;
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.torlanix_fragment_login_v2_memberRightView).setVisibility(
                    benefits.Data != null ? View.VISIBLE : View.GONE);
        }
    }
}
