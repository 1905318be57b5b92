/*
 * Sits between the promotion detail fetch and its subscriber: a detail with data sets up the
 * categories, then waits for the promotion's detail list and stores it on the adapter before
 * passing the same detail on. A detail without data skips both steps and goes on at once.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Builds the promotion page's category list from the promotion's detail, gives the grid the
 * promotion's rules and gifts (GetPromotionDetailList), and passes the detail on.
 */
final class PromotionDetailMapper implements Func1<PromotionV2Detail, Observable<PromotionV2Detail>> {
    private final PromotionDetailFragment fragment;

    PromotionDetailMapper(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<PromotionV2Detail> call(final PromotionV2Detail detail) {
        if (detail.getData() == null) {
            return Observable.just(detail);
        }
        PromotionDetailFragment.setUpCategories(fragment, detail);
        return TorlaNixApiClient.fetchPromotionDetailList(fragment.promotionId, 0, 50)
                .map(new Func1<PromotionDetail, PromotionV2Detail>() {
                    @Override
                    public PromotionV2Detail call(PromotionDetail promotion) {
                        // Downstream gets the original detail object only after adapter.promotion
                        // is set.
                        fragment.adapter.promotion = promotion;
                        return detail;
                    }
                });
    }
}
