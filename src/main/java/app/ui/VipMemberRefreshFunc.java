/*
 * Ignores its input and uses the VIP member data already in the fragment state to decide whether
 * to request the third-party trade order configuration. When it does not request, it emits a
 * single null so the next step still runs with no trade order.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class VipMemberRefreshFunc implements Func1<Object, Observable<ThirdPartyTradeOrderRoot>> {
    private MemberZoneFragment fragment;

    VipMemberRefreshFunc(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<ThirdPartyTradeOrderRoot> call(final Object o) {
        // Return codes are compared as strings, so a null return code matches neither branch and
        // falls through to null.
        VipMemberDataRoot vipMemberDataRoot = fragment.state.vipMemberDataRoot;
        Observable<ThirdPartyTradeOrderRoot> observable;
        // API0001 fetches only when the isBoundMember check passes. API0003 first toasts the server
        // message, then applies the same check.
        if (ApiReturnCode.API0001.toString().equals(vipMemberDataRoot.getReturnCode()) &&
                MemberZoneFragment.isBoundMember(fragment, vipMemberDataRoot.getDatum())) {
            observable = TorlaNixApiClient.fetchThirdPartyTradesOrderConfiguration(854);
        } else if (ApiReturnCode.API0003.toString().equals(vipMemberDataRoot.getReturnCode())) {
            Toast.makeText(fragment.getActivity(), vipMemberDataRoot.getMessage(), Toast.LENGTH_LONG).show();
            observable = MemberZoneFragment.isBoundMember(fragment, vipMemberDataRoot.getDatum()) ?
                    TorlaNixApiClient.fetchThirdPartyTradesOrderConfiguration(854) :
                    Observable.<ThirdPartyTradeOrderRoot>just(null);
        } else {
            // Any other return code, or API0001 for a member who fails the bound check, ends here.
            observable = Observable.<ThirdPartyTradeOrderRoot>just(null);
        }
        return observable;
    }
}
