/*
 * Maps member data to the member item request for its shop card, first reporting the card id to
 * the presenter's callback; missing data yields an empty observable.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class VipMemberCardMapper implements Func1<Object, Object> {
    private VipMemberPresenter member;

    VipMemberCardMapper(VipMemberPresenter presenter) {
        this.member = presenter;
    }

    @Override
    public final Object call(Object _vipMemberDataRoot) {
        VipMemberDataRoot vipMemberDataRoot = (VipMemberDataRoot) _vipMemberDataRoot;
        if (vipMemberDataRoot != null && vipMemberDataRoot.getDatum() != null) {
            this.member.memberCardCallback.onMemberCardId(vipMemberDataRoot.getDatum().getVipShopMemberCard().getId());
            return TorlaNixApiClient.fetchVIPMemberItem(854, vipMemberDataRoot.getDatum().getVipShopMemberCard().getId(), this.member.eCouponId, DialogUtils.getAccessToken());
        }
        // An empty observable completes without emitting, so the subscriber downstream gets no
        // onNext.
        return Observable.empty();
    }
}
