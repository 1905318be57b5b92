/*
 * Handles the referee setting answer from the side menu. Only an API0001 answer with the fragment
 * still attached counts. It stores the login flag on SideBarFragment, then opens either the worker
 * page or ProfileFragment in the redirect host, each told whether the employee column is visible.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.referee.LocationRefereeSetting;

/**
 * Saves whether the referee page needs a login and opens it from the side menu.
 */
final class RefereeInfoSubscriber extends NetworkErrorSubscriber {
    private SideBarFragment fragment;

    RefereeInfoSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object value) {
        LocationRefereeSetting setting = (LocationRefereeSetting) value;
        // Any other return code, or a fragment no longer attached, is ignored without a message.
        if (ApiReturnCode.API0001.toString().equals(setting.getReturnCode()) && this.fragment.getActivity() != null) {
            this.fragment.setNewRefereeLogin(setting.getIsRequireLogin());
            if (setting.getIsRequireLogin()) {
                ActivityNavigator.openWorkerPage(this.fragment.getActivity(), setting.getIsEmployeeColumnVisible());
            } else {
                Bundle extras = new Bundle();
                extras.putBoolean("com.torlanix.isshow.worker", setting.getIsEmployeeColumnVisible());
                RedirectBuilder builder = RedirectBuilder.create(ProfileFragment.class);
                builder.extras = extras;
                builder.start(this.fragment.getActivity());
            }
        }
    }
}
