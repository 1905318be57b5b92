/*
 * Backs a coupon RecyclerView from one mixed items list. Separator entries map to TYPE_SEPARATOR
 * and inflate a plain separator layout. Every other entry takes the adapter-wide viewType and is
 * bound as a PhpCouponRow in a PhpCouponViewHolder. The click listener is copied into each holder
 * at bind time, so a change to itemClickListener reaches rows only as they are rebound.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;

/**
 * Coupon list rows: PhpCouponRow items and CouponListSection.Separator lines.
 */
public final class PhpCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The value 2 keeps separators apart from the coupon kinds 0 and 1 that viewType holds.
     */
    private static final int TYPE_SEPARATOR = 2;

    /** Told when a coupon row is tapped. */
    interface ItemClickListener {
        void onItemClick(PhpCouponItem couponItem);
    }

    /**
     * Entries must be a Separator or a PhpCouponRow; any other entry is cast to PhpCouponRow when
     * bound.
     */
    final ArrayList<Object> items = new ArrayList<>();
    /** 0 for the member's own coupons, 1 for the shop's coupons. */
    int viewType;
    ItemClickListener itemClickListener;
    private LayoutInflater inflater;

    PhpCouponAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with viewType 1 a coupon row reports 1 and a separator reports 2.
        return items.get(position) instanceof CouponListSection.Separator ? TYPE_SEPARATOR : viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_SEPARATOR) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for the
            // separator.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.g4_coupon_separator, parent, false)) {
            };
        }
        // Both coupon kinds, 0 and 1, use the same row layout.
        return new PhpCouponViewHolder(inflater.inflate(R.layout.g4_coupon_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Separator holders fail this check and get no binding.
        if (holder instanceof PhpCouponViewHolder) {
            PhpCouponViewHolder couponHolder = (PhpCouponViewHolder) holder;
            couponHolder.listener = itemClickListener;
            couponHolder.bind(((PhpCouponRow) items.get(position)).item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class PhpCouponViewHolder extends RecyclerView.ViewHolder {
        ItemClickListener listener;

        PhpCouponViewHolder(View itemView) {
            super(itemView);
        }

        void bind(PhpCouponItem item) {
            ((TextView) itemView.findViewById(R.id.g4_coupon_title)).setText(item.content != null ? item.content.title : null);
            ((TextView) itemView.findViewById(R.id.g4_coupon_shop)).setText(item.shop != null ? item.shop.title : null);
            // Without coupon data the date text is left as it was, so a reused row keeps its
            // earlier text.
            if (item.coupon != null) {
                ((TextView) itemView.findViewById(R.id.g4_coupon_date)).setText(item.coupon.use_start_date + " ~ " + item.coupon.use_end_date);
            }
            // A new listener is made on each bind and captures the current item, so a recycled
            // holder opens the coupon it now shows.
            itemView.setOnClickListener(new PhpCouponClickListener(this, item));
        }
    }
}
