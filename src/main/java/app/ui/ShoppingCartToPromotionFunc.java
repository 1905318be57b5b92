/*
 * Caches the cart JSON in ShoppingCartDataManager and parses it into the promotion fragment's
 * cart2 before returning the promotion detail request, so both are set by the time that request is
 * subscribed.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the loaded cart, then asks for the first page of the promotion's sale pages.
 */
final class ShoppingCartToPromotionFunc implements Func1<String, Observable<PromotionDetail>> {
    private final ReachQtyPromotionFragment fragment;

    ShoppingCartToPromotionFunc(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<PromotionDetail> call(String json) {
        ShoppingCartDataManager.getInstance().cartJson = json;
        fragment.cart2 = ApiUrlProvider.gson.fromJson(json, ShoppingCartV4.class);
        return TorlaNixApiClient.fetchPromotionDetailList(fragment.promotionId, 0, 50);
    }
}
