/*
 * Handles the server's notification-profile reply for NotifySettingFragment: each returned switch
 * is written to a shared-preferences key chosen by its type, the fragment rebuilds its items from
 * those preferences, and the adapter is pointed at the new list and redrawn. On error it ends the
 * loading state, marks one row as failed and redraws.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

import java.util.ArrayList;

final class NotifyProfileSubscriber extends NetworkErrorSubscriber {
    private NotifySettingFragment presenter;

    NotifyProfileSubscriber(NotifySettingFragment notifyPresenter) {
        this.presenter = notifyPresenter;
    }

    @Override
    public final void onNext(Object value) {
        NotifyProfileReturnCode response = (NotifyProfileReturnCode) value;
        // Stored on the fragment first; the loop below reads the reply back from there.
        this.presenter.profileReturnCode = response;
        PrefsFactory.PrefsHelper prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
        NotifyProfileReturnCode profile = this.presenter.profileReturnCode;
        SharedPreferences.Editor editor = prefsHelper.preferences.edit();
        // Each listed NotifyType name maps to one preference key, e.g. an entry of type Activity
        // with switchValue true writes pref_promotion=true; entries of other types are skipped.
        for (NotifyProfile apppushprofilelist : profile.Data.APPPushProfileList) {
            boolean switchValue = apppushprofilelist.switchValue;
            if (apppushprofilelist.type.equals(NotifyType.Activity.name())) {
                editor.putBoolean("pref_promotion", switchValue);
            } else if (apppushprofilelist.type.equals(NotifyType.TraceList.name())) {
                editor.putBoolean("pref_price_drop", switchValue);
            } else if (apppushprofilelist.type.equals(NotifyType.TradesOrder.name())) {
                editor.putBoolean("pref_trades_order", switchValue);
            } else if (apppushprofilelist.type.equals(NotifyType.ECoupon.name())) {
                editor.putBoolean("pref_ecoupon", switchValue);
            } else if (apppushprofilelist.type.equals(NotifyType.CustomerService.name())) {
                editor.putBoolean("pref_serv_reply", switchValue);
            }
        }
        // commit writes synchronously, so the values are stored before the items are rebuilt.
        editor.commit();
        // This runs after commit, so buildItems sees the values just written.
        this.presenter.buildItems(PrefsFactory.getPrefs(TorlaNixApplication.getInstance()));
        NotifyListAdapter adapter = this.presenter.adapter;
        ArrayList list = this.presenter.items;
        // clear acts on the list the adapter held until now; the next line then makes the
        // fragment's list the adapter's list.
        adapter.items.clear();
        adapter.items = list;
        this.presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        this.presenter.loadingReferee = false;
        // refereeItemIndex must lie inside items or this throws; that row's subtitle becomes the
        // load-failed string.
        this.presenter.items.get(this.presenter.refereeItemIndex).setSubtitle(this.presenter.getString(R.string.setting_notify_load_failed));
        this.presenter.adapter.notifyDataSetChanged();
        // Resets the pending flag once the failure is shown.
        this.presenter.refreshPending = false;
    }
}
