package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

/**
 * Shows the promotion page's title and categories and loads its sale pages; a promotion that has
 * ended or does not exist gets the notice instead.
 */
final class PromotionPageSubscriber extends BaseSubscriber<PromotionV2Detail> {
    private final PromotionDetailFragment fragment;

    PromotionPageSubscriber(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromotionV2Detail detail) {
        PromotionDetailFragment.hideProgress(fragment);
        if (detail.getData() == null) {
            PromotionDetailFragment.showEndedDialog(fragment, fragment.getString(R.string.promotion));
            return;
        }
        fragment.promotionData = detail.getData();
        MessageHelper.showMessage(detail.getData().getName(), fragment.getActivity());
        fragment.categoryGrid.setAdapter(fragment.categoryAdapter);
        fragment.sourceType = PromotionSourceType.PromotionSalePage;
        PromotionDetailFragment.loadSalePages(fragment);
    }
}
