/*
 * Vertical list view that rebuilds one row per gift from a list of gift models. Each title is
 * colored and prefixed according to the gift's remaining selling quantity, and each row opens the
 * gift's page when tapped.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;

import java.util.List;

public class GiftListView extends LinearLayout {

    public GiftListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public GiftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setupGiftView(List<SalePageGiftList> giftList) {
        // Clearing first makes every call replace the rows rather than append them, so calling it
        // twice with the same list shows each gift once.
        removeAllViews();
        for (SalePageGiftList gift : giftList) {
            // With a null parent, the item layout's root layout params are ignored, and addView
            // later supplies default params for the vertical layout.
            View giftView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_item, null);
            TextView titleView = (TextView) giftView.findViewById(R.id.gift_title_view);

            // Branches are checked in order. Quantity 0 gets one prefix and its own color. Any
            // other value below 10 gets a prefix with the count formatted in, so 3 puts "3" into
            // the prefix. Quantity 10 or more shows the bare title.
            if (gift.getSellingQty() == 0) {
                DrawableUtil.setTextColor(titleView, -4473925);
                titleView.setText("(\u5df2\u8d08\u5b8c)" + gift.getTitle());

            } else if (gift.getSellingQty() < 10) {
                DrawableUtil.setTextColor(titleView, -10066330);
                titleView.setText(String.format("(\u5269\u9918%d\u500b)", gift.getSellingQty()) + gift.getTitle());

            } else {
                DrawableUtil.setTextColor(titleView, -10066330);
                titleView.setText(gift.getTitle());
            }

            // A tap opens the gift's page.
            final int salePageId = gift.getSalePageId();
            // The listener captures this iteration's copy of the id, so each row opens its own
            // gift rather than the last one in the list.
            giftView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built and started from the view's context, and the id travels
                    // under the extra key declared by the target class.
                    getContext().startActivity(new Intent(getContext(), FreeGiftFragment.class)
                            .putExtra(FreeGiftFragment.EXTRA_SALE_PAGE_ID, salePageId));
                }
            });
            addView(giftView);
        }
    }
}
