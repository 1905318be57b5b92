/*
 * Lists e-coupon details in a RecyclerView and picks a view type from each detail's TypeDef. Type
 * 2 gets a card view and every other type a list view. Binding uses the coupon Id, as a string, to
 * look up the member's status in statusMap and binds with that status when an entry exists. The
 * details list, status map and pick listener are package fields filled from outside. The item
 * count is zero while details is null.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 電子券列表，依 TypeDef 區分 view type：
 * 0 列表樣式、1 code、2 firstdownload、3 其他
 */
public final class ECouponAdapter extends RecyclerView.Adapter {

    ECouponPickListener pickListener;
    ArrayList<ECouponDetail> details;
    HashMap<String, ECouponMemberECouponStatusList> statusMap;
    private CouponTypeChecker typeChecker = new CouponTypeChecker();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ECouponDetail detail = details.get(position);
        String couponId = String.valueOf(detail.Id);
        ECouponViewHolder viewHolder = (ECouponViewHolder) holder;
        // statusMap may be null. Then, or when the id has no entry, the plain bind is used, and
        // both paths attach the same pick listener.
        if (statusMap != null && statusMap.containsKey(couponId)) {
            viewHolder.bindWithStatus(detail, statusMap.get(couponId));
            viewHolder.setPickClickListener(pickListener);
        } else {
            viewHolder.bind(detail);
            viewHolder.setPickClickListener(pickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the card view; type 0 and every other type get the list item view.
        if(viewType == 0) {
            ECouponListView itemView = new ECouponListView(parent.getContext());
            return new ECouponViewHolder.ECouponListViewHolder(itemView);
        }
        if(viewType == 2) {
        	ECouponCardView view = new ECouponCardView(parent.getContext());
        	return new ECouponViewHolder.ECouponCardViewHolder(view);
        }
        ECouponListView itemView = new ECouponListView(parent.getContext());
        return new ECouponViewHolder.ECouponListViewHolder(itemView);
    }

    /**
     * @param position index of list
     */
    @Override
    public final int getItemViewType(int position) {
        // The promotion check runs first, so a promotion TypeDef gives 0 even if it also reads
        // "code". The next two checks ignore case, so "FirstDownload" gives 2; null or any other
        // value gives 3.
        String typeDef = details.get(position).TypeDef;
        if (typeDef != null) {
            if (CouponTypeChecker.isPromotionType(typeDef)) {
                return 0;
            }
            if (typeDef.toLowerCase().equals("code")) {
                return 1;
            }
            if (typeDef.toLowerCase().equals("firstdownload")) {
                return 2;
            }
            return 3;
        }
        return 3;
    }

    @Override
    public final int getItemCount() {
        return details != null ? details.size() : 0;
    }
}
