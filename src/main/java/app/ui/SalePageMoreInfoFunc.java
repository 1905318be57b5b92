/*
 * Stores the sale page's extra info on the activity, then requests the hot list for the page's
 * shop category and id.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SalePageMoreInfoFunc implements Func1<SalePageMoreInfo, Observable<SalePageHotList>> {
    private SalePageBaseActivity activity;

    SalePageMoreInfoFunc(SalePageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Observable<SalePageHotList> call(final SalePageMoreInfo salePageMoreInfo) {
        this.activity.moreInfo = salePageMoreInfo;
        // Reads activity.salePage, so the sale page must already be stored when this step runs.
        return TorlaNixApiClient.fetchSalePageHotList(this.activity.salePage.data.ShopCategoryId, this.activity.salePage.data.Id);
    }
}
