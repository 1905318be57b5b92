/*
 * Click handler for one coupon row that passes the bound coupon to the view holder's item
 * listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.php.PhpCouponItem;

final class PhpCouponClickListener implements View.OnClickListener
{
    private PhpCouponAdapter.PhpCouponViewHolder viewHolder;
    private PhpCouponItem coupon;

    PhpCouponClickListener(PhpCouponAdapter.PhpCouponViewHolder viewHolder, PhpCouponItem coupon)
    {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v)
    {
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none, the click is ignored.
        if (viewHolder.listener == null)
        {
            return;
        }
        viewHolder.listener.onItemClick(coupon);
    }
}
