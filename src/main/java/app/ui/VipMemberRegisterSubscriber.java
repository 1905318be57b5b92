package app.ui;

import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Ends the VIP profile submission: API0001 closes the form, any other code shows the server
 * message.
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
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void onError(Throwable e) {
        fragment.progressContainer.setVisibility(View.GONE);
        super.onError(e);
    }
}
