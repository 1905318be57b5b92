/*
 * Shows one coupon fetched by id. onStart shows the title and calls loadCoupon, which hides the
 * retry view, shows the loading view and subscribes a CouponSubscriber to the detail request.
 * takeCoupon sends the take request for couponItem and, unless the page closes, calls loadCoupon
 * again so the page redraws from the server's answer. The view fields set in onCreateView are
 * shared with the static helper, the listeners and the subscribers, so onCreateView must run
 * before any load.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The detail page of one coupon (argument com.torlanix.coupon.couponId): CouponSubscriber fills it
 * and sets its button; a guest who taps pick up is sent to log in and the coupon is taken when the
 * page loads again. With com.torlanix.coupon.shopTaking the coupon is taken as soon as it loads.
 */
public class CouponDetailFragment extends RxBaseFragment {
    View loadingView;
    View retryView;
    /**
     * The coupon of the last load; takeCoupon reads its id, so it must be set before a take
     * starts.
     */
    PhpCouponItem couponItem;
    ImageView imageView;
    TextView titleView;
    TextView shopView;
    TextView giftView;
    DividerView dividerView;
    TextView countView;
    View familyView;
    TextView descriptionView;
    TextView dateView;
    TextView storeView;
    View remarkContainer;
    TextView remarkView;
    View remainStatusView;
    CouponButton couponButton;
    Resources resources;
    TakeCouponClickListener takeClickListener = new TakeCouponClickListener(this);
    boolean autoTakePending;

    /** "2020-01-01" or "2020-01-01 10:00:00" as "2020/01/01". */
    static String formatDate(String date) {
        // A missing date shows as an empty text rather than failing.
        if (date == null) {
            return "";
        }
        // Only the first ten characters, the date part, are kept; a shorter text is kept whole, so
        // "2020-1-1" becomes "2020/1/1".
        return (date.length() > 10 ? date.substring(0, 10) : date).replace('-', '/');
    }

    /** Loads the coupon again. */
    static void loadCoupon(CouponDetailFragment fragment) {
        // Static so that listeners and subscribers holding the fragment can reload it; the retry
        // view is hidden first so one left from an earlier load is not shown during the new one.
        fragment.retryView.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
        // The id is read from the arguments on each call, so a retry and the reload after a take
        // ask for the same coupon; the subscription is registered through addSubscription.
        fragment.addSubscription(TorlaNixApiClient.fetchCouponDetail(fragment.getArguments().getInt("com.torlanix.coupon.couponId"))
                .subscribe(new CouponSubscriber(fragment)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read once, when the fragment is created, and kept in this field.
        this.autoTakePending = getArguments().getBoolean("com.torlanix.coupon.shopTaking");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.g6_coupon_detail, container, false);
        this.resources = getResources();
        this.loadingView = view.findViewById(R.id.g6_coupon_loading);
        this.retryView = view.findViewById(R.id.g6_coupon_retry);
        // Retry reloads through RetryClickListener, which holds this fragment.
        this.retryView.setOnClickListener(new RetryClickListener(this));
        this.imageView = (ImageView) view.findViewById(R.id.g6_coupon_image);
        this.titleView = (TextView) view.findViewById(R.id.g6_coupon_title);
        this.shopView = (TextView) view.findViewById(R.id.g6_coupon_shop);
        this.giftView = (TextView) view.findViewById(R.id.g6_coupon_gift);
        this.dividerView = (DividerView) view.findViewById(R.id.g6_coupon_divider);
        this.countView = (TextView) view.findViewById(R.id.g6_coupon_count);
        this.familyView = view.findViewById(R.id.g6_coupon_family);
        this.descriptionView = (TextView) view.findViewById(R.id.g6_coupon_description);
        this.dateView = (TextView) view.findViewById(R.id.g6_coupon_date);
        this.storeView = (TextView) view.findViewById(R.id.g6_coupon_store);
        this.remarkContainer = view.findViewById(R.id.g6_coupon_remark_container);
        this.remarkView = (TextView) view.findViewById(R.id.g6_coupon_remark);
        this.remainStatusView = view.findViewById(R.id.g6_coupon_remain_status);
        this.couponButton = (CouponButton) view.findViewById(R.id.g6_coupon_button);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MessageHelper.showMessage(getString(R.string.title_coupon), getActivity());
        // Loading in onStart makes the page fetch again every time the fragment starts, so
        // returning from another screen shows the coupon's current state.
        loadCoupon(this);
    }

    boolean isLoggedIn() {
        return SessionManager.getInstance(getActivity()).isLogin();
    }

    /**
     * Takes the coupon for the member; then the page closes if com.torlanix.coupon.issuccess.finish
     * is set, or shows the coupon as taken. A refused take shows why, and the coupon as it is.
     */
    void takeCoupon() {
        // Shown while the take runs; every outcome except closing the page continues with
        // loadCoupon.
        this.loadingView.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.takeCoupon(this.couponItem.id).subscribe(new BaseSubscriber<PhpCouponTakeStatus>() {
            @Override
            public void onNext(PhpCouponTakeStatus status) {
                // A refused take shows the server's message in an error dialog, then reloads so
                // the button matches the coupon's current state.
                if (!status.status) {
                    ErrorDialogFragment.ErrorDialogBuilder dialogBuilder = new ErrorDialogFragment.ErrorDialogBuilder(getActivity());
                    dialogBuilder.title = getString(R.string.coupon_onfail_title);
                    dialogBuilder.message = status.message;
                    dialogBuilder.show();
                    loadCoupon(CouponDetailFragment.this);
                } else if (getArguments().getBoolean("com.torlanix.coupon.issuccess.finish")) {
                    getActivity().finish();
                } else {
                    loadCoupon(CouponDetailFragment.this);
                }
            }
        }));
    }
}
