/*
 * Serves as an Rx step returning an Observable. It reads OnlineCRMCode from the introduction's
 * entity, saves a non-empty value to the shared settings and posts a string event on the default
 * EventBus. It then emits the same introduction unchanged.
 */
package app.ui;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stores the shop's LINE code for the LINE row, tells the menu, and passes the introduction on.
 */
final class ShopIntroductionFunc implements Func1<ShopIntroduction, Observable<ShopIntroduction>> {
    private SideBarFragment fragment;

    ShopIntroductionFunc(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<ShopIntroduction> call(ShopIntroduction introduction) {
        String code = introduction.ShopIntroduceEntity_2 != null ? introduction.ShopIntroduceEntity_2.OnlineCRMCode : null;
        if (code != null && code.length() > 0) {
            // commit returns only after the write is saved, so the code is already stored when the
            // event is posted.
            SettingsManager.getInstance().prefs.edit().putString("com.torlanix.shop.onlineCRMCode", code).commit();
            EventBus.getDefault().post("onOnlineCRMCodeAvailable");
        }
        return Observable.just(introduction);
    }
}
