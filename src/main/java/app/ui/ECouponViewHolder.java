/*
 * Recycler view holders for e-coupons in two layouts, card and list. Each holder keeps the item
 * view it wraps and forwards pick listener setup and binding to it. An adapter can therefore drive
 * both layouts through the same three calls.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * T fixes which item view subclass a holder wraps, so each concrete holder keeps a typed reference
 * without casting.
 */
public abstract class ECouponViewHolder<T extends ECouponItemView> extends RecyclerView.ViewHolder {

	public ECouponViewHolder(T itemView) {
		super(itemView);
	}

	/**
	 * @param listener listener for the coupon's pick button
	 */
	public abstract void setPickClickListener(ECouponPickListener listener);

	/**
	 * Bind only eCoupon
	 */
	abstract public void bind(ECouponDetail eCoupon);

	/**
	 * Bind with eCoupon and status
	 */
	abstract public void bindWithStatus(ECouponDetail eCouponDetail,
			ECouponMemberECouponStatusList statusList);

	/**
	 * Card layout: keeps the passed view as the card view that every call forwards to.
	 */
	public static final class ECouponCardViewHolder extends ECouponViewHolder<ECouponCardView> {
		private ECouponCardView cardView;
		public ECouponCardViewHolder(ECouponCardView v) {
			super(v);
			cardView = v;
		}

		@Override
		public final void setPickClickListener(ECouponPickListener listener) {
			cardView.setECouponPickClickListener(listener);
		}

		/**
		 * With the member status list, the view gets the coupon together with that status; bind
		 * without it gives the view only the coupon.
		 */
		@Override
		public final void bindWithStatus(ECouponDetail eCouponDetail, ECouponMemberECouponStatusList statusList) {
			cardView.setup(eCouponDetail, statusList);
		}

		@Override
		public final void bind(ECouponDetail eCoupon) {
			cardView.setup(eCoupon);
		}
	}

	/**
	 * List layout: the same forwarding as the card holder, onto the list view.
	 */
	public static final class ECouponListViewHolder extends ECouponViewHolder<ECouponListView> {
		private ECouponListView listView;
		public ECouponListViewHolder(ECouponListView v) {
			super(v);
			listView = v;
		}

		@Override
		public final void setPickClickListener(ECouponPickListener listener) {
			listView.setECouponPickClickListener(listener);
		}

		@Override
		public final void bindWithStatus(ECouponDetail eCouponDetail, ECouponMemberECouponStatusList statusList) {
			listView.setup(eCouponDetail, statusList);
		}

		@Override
		public final void bind(ECouponDetail eCoupon) {
			listView.setup(eCoupon);
		}
	}

}
