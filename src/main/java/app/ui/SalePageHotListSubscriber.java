/*
 * Final step of the sale page load: takes the hot list and passes it, together with the fields
 * stored by earlier steps, to showSalePage in one call.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageHotList;

final class SalePageHotListSubscriber extends BaseSubscriber {
    private SalePageBaseActivity activity;

    SalePageHotListSubscriber(SalePageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(final Object o) {
        final SalePageHotList salePageHotList = (SalePageHotList) o;
        this.activity.showSalePage(this.activity.salePage, this.activity.layoutTemplates, this.activity.moreInfo,
                salePageHotList, this.activity.realTimeDatum);
    }
}
