/*
 * Flattens the member's e-coupons from every shop group into one list once, at construction, and
 * shows each in an ECouponItemView. A tap writes that coupon's Id both into the fragment's cart
 * data and into the shared ShoppingCartDataManager, then finishes the hosting activity. The
 * fragment is kept so that its cart data and activity can be reached at tap time.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

import java.util.ArrayList;

/**
 * The member's e-coupons on the cart's e-coupon page; a tapped coupon is selected for the cart
 * and the page closes.
 */
final class CartECouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ECouponDetail> coupons = new ArrayList<>();
    private ShoppingCartECouponFragment fragment;

    CartECouponListAdapter(ShoppingCartECouponFragment fragment, ECouponMemberList memberList) {
        this.fragment = fragment;
        // A null member list or a null outer coupon list leaves the adapter empty, so getItemCount
        // returns 0.
        if (memberList != null && memberList.ECouponList != null) {
            for (ECouponShopECoupon shopECoupon : memberList.ECouponList) {
                coupons.addAll(shopECoupon.ECouponList);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; it only wraps
        // the item view.
        return new RecyclerView.ViewHolder(new ECouponItemView(parent.getContext(), parent)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ECouponDetail detail = coupons.get(position);
        ((ECouponItemView) holder.itemView).setData(detail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Id goes to both the fragment's cart data and the shared manager before
                // the page closes.
                fragment.cartData.setSelectedECouponSlaveId(detail.Id);
                ShoppingCartDataManager.getInstance().setSelectedECouponId(detail.Id);
                fragment.getActivity().finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
