/*
 * Stores the real-time datum on the activity and, when one is present, copies its status onto the
 * sale page before requesting more info for salePageId.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SalePageRealTimeFunc implements Func1<SalePageRealTimeDatum, Observable<SalePageMoreInfo>> {
    private SalePageBaseActivity activity;

    SalePageRealTimeFunc(SalePageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Observable<SalePageMoreInfo> call(final SalePageRealTimeDatum salePageRealTimeDatum) {
        this.activity.realTimeDatum = salePageRealTimeDatum;
        if (null != this.activity.realTimeDatum) {
            this.activity.salePage.data.StatusDef = this.activity.realTimeDatum.getStatusDef();
            return TorlaNixApiClient.fetchSalePageMoreInfo(this.activity.salePageId);
        }
        // With no datum it shows an error dialog and returns an empty observable, which completes
        // without items, so the later requests and the final subscriber never run.
        DialogUtils.showError(this.activity);
        return Observable.<SalePageMoreInfo>empty();
    }
}
