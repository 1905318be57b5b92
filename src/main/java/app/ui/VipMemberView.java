/*
 * Declares what the VIP member screen's view must do. That covers fragment navigation and URLs,
 * titles, loading and login, dialogs and messages, showing member data, trace lists or an empty
 * view, refreshing, activity results, and clearing data.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;

public interface VipMemberView {
    void replaceFragment(Fragment fragment);
    void showFragment(Fragment fragment);
    void navigate(String url);
    void addFragment(Fragment fragment);

    String getSubTitle();
    String getTitle();

    void hideLoading();
    void goToLogin(Context context);

    void dismissDialog();

    void showMessage(String errorMessage);

    void onDataReceived(Object data);

    void showMemberData(VipMemberDataRoot data);

    void showTraceList(ArrayList<TraceSalePage> items);

    void showEmptyView();

    void refreshView();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void clearData();
}
