package app.ui;

import android.content.Intent;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * Answers taps in the promotion page's grid: a sale page is picked for the basket (its SKU
 * chosen, then BasketSkuEvent), "more" shows a category's sale pages, the info or rules row opens
 * the promotion's info, a card's cart button counts the cart again.
 */
final class PromotionGridListener implements PromotionViewHolders.Listener {
    private final PromotionDetailFragment fragment;

    PromotionGridListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartChanged() {
        EventBus.getDefault().post(new ShoppingCartCountEvent());
    }

    @Override
    public void onSalePageClick(SalePageShort salePage) {
        for (Object item : fragment.items) {
            if (((SaleItem) item).salePage.getSalePageId() == salePage.SalePageId) {
                fragment.saleItem = (SaleItem) item;
            }
        }
        for (int i = 0; i < fragment.adapter.items.size(); i++) {
            PromotionListItem row = fragment.adapter.items.get(i);
            if (row instanceof PromotionListItem.SalePageItem
                    && ((PromotionListItem.SalePageItem) row).salePage.SalePageId == salePage.SalePageId) {
                fragment.itemPosition = i;
            }
        }
        fragment.subscriptions.add(TorlaNixApiClient.fetchSalePage(salePage.SalePageId)
                .subscribe(new SkuChooser(fragment.getActivity(), new SkuChooser.Listener() {
                    @Override
                    public void onSkuChosen(int skuId, String name) {
                        EventBus.getDefault().post(new BasketSkuEvent(skuId, 1, name));
                    }
                })));
    }

    @Override
    public void onMoreClick(int index, ArrayList<SalePageShort> salePages) {
        onMoreClick(0, ListMode.s);
    }

    /** Shows the sale pages of the category at the index. */
    @Override
    public void onMoreClick(int index, ListMode callback) {
        fragment.categoryAdapter.onCategorySelectedListener.onCategorySelected(
                (CategoryProvider) fragment.categoryAdapter.getItem(index));
    }

    @Override
    public boolean isSelected(int salePageId) {
        for (Object item : fragment.items) {
            if (((SaleItem) item).salePage.getSalePageId() == salePageId) {
                return ((SaleItem) item).selected;
            }
        }
        return false;
    }

    @Override
    public void onInfoClick() {
        fragment.startActivity(new Intent(fragment.getActivity(), PromotionInfoActivity.class)
                .putExtra("com.torlanix.promoteinfo.activity.data", fragment.promotionData));
    }
}
