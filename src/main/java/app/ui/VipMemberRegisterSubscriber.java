package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Ends the VIP profile submission: API0001 refreshes the member's type and closes the form, any
 * other code shows the server message.
 */
final class VipMemberRegisterSubscriber extends NetworkErrorSubscriber {
    private MemberZoneSettingFragment fragment;

    VipMemberRegisterSubscriber(MemberZoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode returnCode = (ReturnCode) obj;
        fragment.progressContainer.setVisibility(View.GONE);
        if (returnCode == null || fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
        if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            // The member-type prefs follow the saved profile, so the member zone stops sending the
            // member back to the form.
            fragment.addSubscription(TorlaNixApiClient.fetchVipInfo(854, true).subscribe(new BaseSubscriber<VipMemberDataRoot>() {
                @Override
                public void onNext(VipMemberDataRoot root) {
                    new SettingsHelper(TorlaNixApplication.getInstance()).saveMemberData(root);
                    fragment.getActivity().finish();
                }
            }));
        }
    }

    @Override
    public final void onError(Throwable e) {
        fragment.progressContainer.setVisibility(View.GONE);
        super.onError(e);
    }
}
