/*
 * Hands each fetched member item to the presenter; because onError is not overridden, errors go to
 * the inherited network-error handling.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemData;

final class VipMemberItemSubscriber extends NetworkErrorSubscriber {
    private VipMemberPresenter member;

    VipMemberItemSubscriber(VipMemberPresenter presenter) {
        this.member = presenter;
    }

    @Override
    public final void onNext(Object obj) {
        VipMemberItemData vipMemberItemData = (VipMemberItemData) obj;
        VipMemberPresenter.setMemberItem(this.member, vipMemberItemData);
    }
}
