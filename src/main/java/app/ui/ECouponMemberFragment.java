/*
 * Fragment showing the member's e-coupon list. Its view comes from a presenter created in
 * onCreateView. Each resume requests the list with the fixed argument 854. While started, the
 * fragment listens on the event bus, so a successful coupon pickup sends the same request again.
 * Both requests feed an ECouponLoginSubscriber and are added to the fragment's subscriptions.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class ECouponMemberFragment extends RxBaseFragment {

    ECouponMemberList memberList;
    ECouponMemberPresenter presenter;

    static ECouponMemberPresenter getPresenter(ECouponMemberFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created only here, so getPresenter returns null until the view has been
        // created.
        this.presenter = new ECouponMemberPresenter(this);
        return presenter.createView(inflater, container);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the started
        // period; onEventMainThread is delivered on the main thread.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refresh data and UI
        this.addSubscription(
                TorlaNixApiClient.fetchMemberECouponList(854)
                        .subscribe( new ECouponLoginSubscriber(this)));
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(PickECouponSuccessEvent event) {
        //領取成功，refresh data
        this.addSubscription(
                TorlaNixApiClient.fetchMemberECouponList(854)
                        .subscribe( new ECouponLoginSubscriber(this) ) );
    }
}
