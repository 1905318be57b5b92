package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The toggle at the right of a sale page list: it shows when the category has promotions and
 * opens or closes the promotion views.
 */
public class SalePageToggleHelper {
    boolean hasDiscountPromotion;
    boolean hasFreeGiftPromotion;
    View rootView;
    PromotionView promotionView;
    ToggleListView toggleListView;
    ListAdapter toggleAdapter;
    View toggleView;
    View toggleHeader;
    View toggleFooter;
    Context toggleContext;

    /** Inflates the toggle layout and returns its view with the given id. */
    View inflateToggle(int layoutId, int itemId) {
        toggleContext = rootView.getContext();
        toggleView = LayoutInflater.from(toggleContext).inflate(layoutId, null);
        return toggleView.findViewById(itemId);
    }

    void setPromotionVisibility(int visibility) {
        if (promotionView != null) {
            promotionView.setVisibility(visibility);
        }
    }

    /** A tap on the toggle opens or closes the promotions. */
    void setupToggleViewComponents(EcommerceTracker model) {
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean shown = promotionView != null && promotionView.getVisibility() == View.VISIBLE;
                setPromotionVisibility(shown ? View.GONE : View.VISIBLE);
            }
        });
    }
}
