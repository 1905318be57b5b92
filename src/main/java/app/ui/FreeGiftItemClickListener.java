/*
 * Starts FreeGiftFragment, which is an activity, with the SalePageId of the tapped gift. The tap
 * position indexes promotion.PromotionDetail.FreeGifts directly, so the grid must list those gifts
 * in the same order.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torlanix.data.model.promotion.PromotionDetail;

/**
 * Opens the page of the free gift tapped in the promotion's gift grid.
 */
final class FreeGiftItemClickListener implements AdapterView.OnItemClickListener {
    private final PromotionGiftInfoView view;
    private final PromotionDetail promotion;

    FreeGiftItemClickListener(PromotionGiftInfoView view, PromotionDetail promotion) {
        this.view = view;
        this.promotion = promotion;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Intent intent = new Intent(view.getContext(), FreeGiftFragment.class);
        // The id travels under EXTRA_SALE_PAGE_ID, which the page reads back in onCreate.
        intent.putExtra(FreeGiftFragment.EXTRA_SALE_PAGE_ID, promotion.PromotionDetail.FreeGifts.get(position).SalePageId);
        view.getContext().startActivity(intent);
    }
}
