package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

import rx.Observable;
import rx.functions.Func1;

/**
 * Builds the promotion page's category list from the promotion's detail and passes the detail on.
 */
final class PromotionDetailMapper implements Func1<PromotionV2Detail, Observable<PromotionV2Detail>> {
    private final PromotionDetailFragment fragment;

    PromotionDetailMapper(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<PromotionV2Detail> call(PromotionV2Detail detail) {
        if (detail.getData() != null) {
            PromotionDetailFragment.access$8000(fragment, detail);
        }
        return Observable.just(detail);
    }
}
