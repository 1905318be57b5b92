/*
 * Lists a shop's e-coupons with their member statuses and lets the member take them. Each resume
 * or pull-to-refresh fetches the list, flat-maps it through ECouponListMapper into a status
 * request, and hands the statuses to ECouponStatusSubscriber. That subscriber reads
 * shopECouponList, so the field must be set before its onNext runs. The subscriber fills the
 * adapter and calls takeRequestedCoupon. Taps come back through onCouponClick, which sends guests
 * to log in and otherwise takes the coupon through a code or first-download request.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class ECouponListFragment extends SwipeRefreshFragment implements ECouponPickListener {
    /** The e-coupon to take as soon as the list shows it. */
    static final String EXTRA_COUPON_ID = "com.torlanix.ecoupon.couponId";
    protected FacebookLoginHelper facebookLoginHelper;
    private SessionManager loginManager;
    ECouponAdapter couponAdapter;
    ECouponShopECouponList shopECouponList;
    CouponTypeChecker couponTypeHelper;
    ProgressBar progressBar;
    EmptyView emptyView;
    RecyclerView recyclerView;
    /**
     * ECouponTakeSubscriber passes this listener to the dialog it shows after a successful take.
     */
    DialogShowClickListener listener = new DialogShowClickListener(this);

    /**
     * Changes only the empty view's image and texts, not its visibility.
     */
    static void showNoCouponView(ECouponListFragment fragment) {
        fragment.emptyView.setEmptyImage(R.drawable.icon_coupon_error);
        fragment.emptyView.setTitle(R.string.default_coupon_empty_title);
        fragment.emptyView.setSubTitle(R.string.default_coupon_empty_subtitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponTypeHelper = new CouponTypeChecker();
        facebookLoginHelper = new FacebookLoginHelper();
        // Session singleton used by takeRequestedCoupon to check login and by onCouponClick to
        // read the auth cookie.
        loginManager = SessionManager.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The swipe layout is the root. inflate with attachToRoot true returns that root, so v is
        // the swipe layout with the list layout inside it, and the lookups below search within it.
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_swipe_refresh, container, false);
        View v = inflater.inflate(R.layout.fragment_ecoupon_list, swipeRefreshLayout, true);

        this.setupBaseView();

        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        emptyView = (EmptyView) v.findViewById(R.id.empty_view);
        // These are the texts for a list that has nothing yet; showNoCouponView switches to the
        // error variant.
        emptyView.setEmptyImage(R.drawable.logo_coupon);
        emptyView.setTitle(R.string.default_coupon_null_title);
        emptyView.setSubTitle(R.string.default_coupon_null_subtitle);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));

        couponAdapter = new ECouponAdapter();
        // Coupon taps in the adapter come back to onCouponClick.
        couponAdapter.pickListener = this;
        recyclerView.setAdapter(couponAdapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched on every resume, including the return from the login screen, which
        // gives takeRequestedCoupon its second chance.
        this.loadCoupons(false);
    }

    private void loadCoupons(boolean isRefresh) {
        // isRefresh goes to both mapper and subscriber, so only a pull-to-refresh load stops the
        // swipe spinner. The subscription is added to the fragment's subscriptions.
        this.addSubscription(TorlaNixApiClient.fetchECouponListWithoutCode(854)
                .flatMap(new ECouponListMapper(this, isRefresh))
                .subscribe(new ECouponStatusSubscriber(this, isRefresh)));
    }

    /**
     * Keys are the coupon id as decimal text, so ECouponId 12 becomes "12". A repeated id keeps
     * the last status. statusList.MemberECouponStatusList must be non-null, which
     * ECouponStatusSubscriber checks before calling.
     */
    protected static HashMap<String, ECouponMemberECouponStatusList> toStatusMap(ECouponStatusList statusList) {
        HashMap<String, ECouponMemberECouponStatusList> statusMap = new HashMap<>();
        for(ECouponMemberECouponStatusList status : statusList.MemberECouponStatusList) {
            statusMap.put(String.valueOf(status.ECouponId), status);
        }

        return statusMap;
    }

    /**
     * Collects the ids of e-coupon-type coupons across all shop groups, in list order, as one
     * comma-separated string without spaces. With no matching coupon the result is empty.
     * shopECouponList must already be loaded.
     */
    protected final String getEligibleCouponIds() {
        ArrayList<Integer> ids = new ArrayList<>();

        for(ECouponShopECoupon shopECoupon : this.shopECouponList.ShopECouponList) {
            for(ECouponDetail detail : shopECoupon.ECouponList) {
                if(CouponTypeChecker.isECouponType(detail.TypeDef)) {
                    ids.add(detail.Id);
                }
            }
        }

        // List.toString gives "[3, 17, 42]"; removing the brackets and turning ", " into ","
        // yields "3,17,42".
        String ecouponIds = ids.toString().replace("[", "");
        ecouponIds = ecouponIds.replace("]", "");
        ecouponIds = ecouponIds.replace(", ", ",");

        return ecouponIds;
    }

    /**
     * Takes the coupon that the opener names (the home pop-up's) once the list shows it. A guest is
     * sent to log in once, and the coupon is taken when the list shows again after the login.
     */
    final void takeRequestedCoupon() {
        Bundle args = getArguments();
        for (ECouponDetail detail : couponAdapter.details) {
            // getInt gives 0 when the key is missing, so with no requested id the loop matches
            // only a coupon whose Id is 0.
            if (args != null && detail.Id == args.getInt(EXTRA_COUPON_ID)) {
                // A logged-in member takes it now, and removing the id keeps later reloads from
                // taking it again.
                if (this.loginManager.isLogin()) {
                    args.remove(EXTRA_COUPON_ID);
                } else if (args.getBoolean("com.torlanix.ecoupon.loginAsked")) {
                    return;
                }
                // Marks the login step as done. onCouponClick then either takes the coupon or,
                // with no auth cookie, starts the login redirect.
                args.putBoolean("com.torlanix.ecoupon.loginAsked", true);
                onCouponClick(detail);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        this.loadCoupons(true);
    }

    @Override
    public final void onCouponClick(ECouponDetail detail) {
        // Login here is judged by the stored auth cookie; when it is null, a redirect task with an
        // empty bundle is started instead.
        String auth = this.loginManager.prefManager.preferences.getString("com.torlanix.cookie.auth", null);
        if(auth != null) {
            // Code coupons and first-download coupons each use their own endpoint and subscriber,
            // and both first show the progress bar and a progress dialog. Any other type does
            // nothing, even for a logged-in member.
            if (CouponTypeChecker.isCodeCoupon(detail.TypeDef)) {
                progressBar.setVisibility(View.VISIBLE);
                DialogUtils.showProgressDialog(getActivity(), null, getString(R.string.progress_dialog_coupon_download_ongoing), false, null);
                String token = SessionManager.getInstance(getActivity()).getToken();
                this.addSubscription(TorlaNixApiClient.setMemberECouponByECouponId(detail.Id, token).subscribe(new ECouponTakeSubscriber(this)));
            } else if ("firstdownload".equalsIgnoreCase(detail.TypeDef)) {
                progressBar.setVisibility(View.VISIBLE);
                DialogUtils.showProgressDialog(getActivity(), null, getString(R.string.progress_dialog_coupon_download_ongoing), false, null);
                String token = SessionManager.getInstance(getActivity()).getToken();
                this.addSubscription(TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(detail.Id, token).subscribe(new FirstDownloadSubscriber(this)));
            }

        } else {
            Bundle bundle = new Bundle();
            FragmentActivity activity = getActivity();
            ActivityNavigator.newRedirectTask(null, bundle, false).start(activity);
        }
    }
}
