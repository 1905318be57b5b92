/*
 * Shows a shop's coupons in one of two modes, chosen by the ARG_TYPE argument: all coupons, or the
 * member's own coupons, which need an auth cookie. onResume requests the list for shopId each
 * time. showCoupons renders a PhpCouponList as primary coupons, then a separator and secondary
 * coupons, or as an empty view with mode-specific texts. Taps go to CouponItemClickListener, which
 * reads couponType and the arguments of this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

public class PhpCouponListFragment extends RxBaseFragment {
    /**
     * The argument key is this class's full name; its value is one of the list-type strings
     * compared below.
     */
    public static final String ARG_TYPE = PhpCouponListFragment.class.getName();
    ProgressBar progressBar;
    PhpCouponAdapter couponAdapter;
    EmptyView emptyView;
    String couponType;
    /**
     * Built with the field initializer, holding this fragment, and handed to the adapter in
     * onCreateView.
     */
    private CouponItemClickListener itemClickListener = new CouponItemClickListener(this);
    private int shopId;

    static void showCoupons(PhpCouponListFragment fragment, PhpCouponList couponList) {
        ArrayList<PhpCouponItem> feed = couponList.feed;
        fragment.progressBar.setVisibility(View.GONE);
        // A null or empty feed goes to the empty-view branch below.
        if (feed != null && feed.size() > 0) {
            fragment.emptyView.setVisibility(View.INVISIBLE);
            // The adapter is cleared and notified first, so after the add below it holds only the
            // new rows.
            fragment.couponAdapter.items.clear();
            fragment.couponAdapter.notifyDataSetChanged();

            // Each group is a copy of the feed filtered in place by its own predicate. An item
            // passing both predicates appears twice, and one passing neither is left out.
            ArrayList<PhpCouponItem> secondaryItems = new ArrayList<>();
            secondaryItems.addAll(feed);
            CollectionUtils.filter(secondaryItems, new SecondaryCouponPredicate(fragment));

            ArrayList<PhpCouponItem> primaryItems = new ArrayList<>();
            primaryItems.addAll(feed);
            CollectionUtils.filter(primaryItems, new PrimaryCouponPredicate(fragment));

            // For example, three primary and two secondary coupons give six rows: three rows, a
            // separator and two rows. With no secondary coupons there is no separator.
            ArrayList rows = new ArrayList<>();
            for (PhpCouponItem item : primaryItems) {
                rows.add(new PhpCouponRow(item));
            }
            if (secondaryItems.size() > 0) {
                // The second group is listed after a separator
                rows.add(new CouponListSection.Separator());
                for (PhpCouponItem item : secondaryItems) {
                    rows.add(new PhpCouponRow(item));
                }
            }

            fragment.couponAdapter.items.addAll(rows);
            fragment.couponAdapter.notifyDataSetChanged();
            return;
        }

        fragment.couponAdapter.items.clear();
        fragment.couponAdapter.notifyDataSetChanged();
        fragment.emptyView.setVisibility(View.VISIBLE);
        // A type other than these two leaves the empty view's earlier image and texts in place.
        if (fragment.couponType.equals("com.torlanix.coupon.myList")) {
            fragment.emptyView.setEmptyImage(R.drawable.logo_coupon_grey);
            fragment.emptyView.setTitle(R.string.default_server_error_notlogin_title);
            fragment.emptyView.setSubTitle(R.string.default_server_error_notlogin_subtitle);
        } else if (fragment.couponType.equals("com.torlanix.coupon.allList")) {
            fragment.emptyView.setEmptyImage(R.drawable.logo_coupon);
            fragment.emptyView.setTitle(R.string.default_coupon_all_null_title);
            fragment.emptyView.setSubTitle(R.string.default_coupon_null_subtitle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(true);
        // Assumes the arguments are present. couponType is compared with equals throughout, so it
        // must be set.
        couponType = getArguments().getString(ARG_TYPE);
        shopId = getArguments().getInt("com.torlanix.coupon.shopid", 854);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_php_coupon_list, container, false);

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        emptyView = (EmptyView) v.findViewById(R.id.emptyview);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        couponAdapter = new PhpCouponAdapter(getActivity());
        // viewType is 0 for the member's own list and 1 for any other type.
        if(couponType.equals("com.torlanix.coupon.myList")) {
            couponAdapter.viewType = 0;
        } else {
            couponAdapter.viewType = 1;
        }

        couponAdapter.itemClickListener = this.itemClickListener;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(couponAdapter);

        ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration();
        // Converts 10dp to pixels and rounds. For example, at density 3.0 the spacing is 30 px.
        itemDecoration.spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, TorlaNixApplication.getAppResources().getDisplayMetrics()));

        recyclerView.addItemDecoration(itemDecoration);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is shown only when the argument exists and the fragment is attached.
        if(getArguments().containsKey("com.torlanix.coupon.shop.title") && isAdded()) {
            MessageHelper.showMessage(getArguments().getString("com.torlanix.coupon.shop.title"), getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both modes fetch again on every resume. A type that matches neither loads nothing.
        if (couponType.equals("com.torlanix.coupon.allList")) {
            progressBar.setVisibility(View.VISIBLE);
            addSubscription(TorlaNixApiClient.fetchCouponList(shopId).subscribe(new AllCouponSubscriber(this)));
        } else if (couponType.equals("com.torlanix.coupon.myList")) {
             String auth = SessionManager.getInstance(getActivity()).prefManager.preferences.getString("com.torlanix.cookie.auth", null);
            // With no auth cookie, no request is made and the not-logged-in empty view is shown.
            if(auth != null) {
                // On a first load the empty view is hidden while loading; rows already shown stay
                // until the reply replaces them.
                if (couponAdapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.INVISIBLE);
                }

                progressBar.setVisibility(View.VISIBLE);
                addSubscription(TorlaNixApiClient.fetchMyCoupon(shopId).subscribe(new MyCouponSubscriber(this)));

            } else {
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyImage(R.drawable.logo_coupon_grey);
                emptyView.setTitle(R.string.default_server_error_notlogin_title);
                emptyView.setSubTitle(R.string.default_server_error_notlogin_subtitle);

            }
        }
    }
}
