/*
 * Rx mapping step that stores the loaded sale page on the activity. When the page has data, it
 * chains a layout template fetch keyed by the page's shop category id; otherwise it emits an empty
 * observable.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SpItemAdMapper implements Func1 {
    private SalePageBaseActivity activity;

    SpItemAdMapper(SalePageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call(Object t) {
        SalePage salePage = (SalePage) t;
        activity.salePage = salePage;
        if (activity.salePage.data != null) {
            return TorlaNixApiClient.fetchLayoutTemplateData(854, "SpItemAd_ShopCategory_"
                    + activity.salePage.data.ShopCategoryId);
        }
        return Observable.empty();
    }
}
