package app.ui;

import android.content.Context;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

/**
 * Loads the member's VIP card and then its member item, and keeps the benefits HTML that
 * HtmlLinkClickListener opens.
 */
public final class VipMemberPresenter {

    /** Told the id of the member's card. */
    public interface MemberCardCallback {
        void onMemberCardId(long cardId);
    }

    private final Context context;
    MemberCardCallback memberCardCallback;
    /** The e-coupon whose member item is asked for with the card. */
    int eCouponId;
    String htmlContent;
    VipMemberItemData memberItem;

    VipMemberPresenter(Context context, MemberCardCallback callback) {
        this.context = context;
        this.memberCardCallback = callback;
    }

    /** Keeps the member item VipMemberItemSubscriber received. */
    static void setMemberItem(VipMemberPresenter presenter, VipMemberItemData data) {
        presenter.memberItem = data;
    }

    Context getContext() {
        return context;
    }

    /** Loads the benefits HTML, and the member's card and then its member item. */
    final void load() {
        TorlaNixApiClient.fetchVipMemberBenefits(854).subscribe(new NetworkErrorSubscriber<VipMemberBenefitsModel>() {
            @Override
            public void onNext(VipMemberBenefitsModel benefits) {
                htmlContent = benefits.Data;
            }
        });
        TorlaNixApiClient.fetchVipInfo(854, ApiHostConfig.hasBrandKey())
                .flatMap((Func1) new VipMemberCardMapper(this))
                .subscribe(new VipMemberItemSubscriber(this));
    }
}
