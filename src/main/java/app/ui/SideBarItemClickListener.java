/*
 * Routes a side-menu click by the row's target name. The clicked row is marked selected and
 * redrawn first. Some names then start an activity, some plain strings open the share, barcode or
 * search dialog or a LINE page, and LoginFragment redirects only a logged-out user. Names with no
 * early return go to SideBarFragment.openFragment and then close the side bar.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class SideBarItemClickListener implements SideBarMenuAdapter.OnItemClickListener {

    private SideBarFragment fragment;

    SideBarItemClickListener(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(String fragmentName, Bundle bundle, int selectedPosition) {
        // Selection updates before routing, so every click is highlighted, including one that only
        // opens a dialog.
        this.fragment.menuAdapter.setSelectedPosition(selectedPosition);
        this.fragment.menuAdapter.notifyDataSetChanged();

        // Rows built by ActivityListSubscriber arrive here, and their bundle carries the
        // activityId passed on as intent extras.
        if (fragmentName.equals(ActivityListFragment.class.getName())) {
            Intent intent = new Intent(fragment.getActivity(), ActivityListFragment.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            return;
        } else if (fragmentName.equals("ShareDialog")) {
            AnalyticsHelper.trackEvent(
                    fragment.getString(R.string.ga_category_sidebar),
                    fragment.getString(R.string.ga_action_share),
                    fragment.getString(R.string.ga_label_share_sidebar));
            // The share and barcode dialogs return without closing the side bar.
            fragment.shareDialogHelper.show();
            return;
        } else if (fragmentName.equals("BarcodeDialog")) {
            AnalyticsHelper.trackEvent(
                    fragment.getString(R.string.ga_category_sidebar),
                    fragment.getString(R.string.ga_action_barcode_dialog),
                    fragment.getString(R.string.ga_label_open_barcode_dialog));
            fragment.showBarcodeDialog();
            return;
        } else if (fragmentName.equals(MemberZoneActivity.class.getName())) {
            // The bundle holds the target fragment name and arguments set up in
            // SideBarFragment.onCreate.
            Intent intent = new Intent(fragment.getActivity(), MemberZoneActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            return;
        } else if (fragmentName.equals(LoginFragment.class.getName())) {
            // needsLogin is true when the user is not logged in. A logged-in user falls through and
            // LoginFragment opens like any other page.
            boolean needsLogin = !(SessionManager.getInstance(this.fragment.getActivity()).isLogin());
            if (needsLogin) {
                FragmentActivity activity = this.fragment.getActivity();
                //          點選登入
                ActivityNavigator.newRedirectTask(fragmentName, bundle, false).start(activity);
                this.closeSideBar();
                return;
            }
        } else if (fragmentName.equals("sidebaraddLine")) {
            SharedPreferences sharedPreferences =
                    fragment.getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
            // Without a stored CRM code nothing opens, but the side bar still closes.
            if (sharedPreferences.contains("com.torlanix.shop.onlineCRMCode")) {
                // Builds a LINE profile URI from the stored code and opens it with a VIEW intent.
                Uri uri = Uri.parse("http://line.naver.jp/ti/p/" + sharedPreferences.getString("com.torlanix.shop.onlineCRMCode", ""));
                Intent i = new Intent("android.intent.action.VIEW", uri);
                fragment.startActivity(i);
            }
            this.closeSideBar();
            return;
        } else if (fragmentName.equals("SideBarGoToMall")) {
            AnalyticsHelper.trackEvent(
                    fragment.getString(R.string.ga_category_sidebar),
                    fragment.getString(R.string.ga_action_open_shopmall_shop),
                    fragment.getString(R.string.ga_label_shopmall_shop_sidebar));

            FragmentActivity activity = fragment.getActivity();
            Bundle targetBundle = new Bundle();
            // CategoryTreeActivity is started with its own class name as the target name.
            targetBundle.putString("com.torlanix.extra.targetName", CategoryTreeActivity.class.getName());
            IntentBuilder.create(CategoryTreeActivity.class).extras(targetBundle).start(activity);
            this.closeSideBar();
            return;
        } else if (fragmentName.equals(ProfileFragment.class.getName())) {
            PrefsFactory.PrefsHelper refereeSettings = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
            String refereeStore = refereeSettings.preferences.getString("newrefereeStore", null);
            String refereeName = refereeSettings.preferences.getString("newrefereeName", null);

            // Only the stored store name decides which path runs; the referee name is used just in
            // the message.
            boolean hasReferee = refereeStore != null;

            if (hasReferee) {
                DialogUtils.showDialog(
                        fragment.getActivity(),
                        fragment.getString(R.string.dialog_shop_mall_associated_title),
                        String.format(fragment.getString(R.string.setting_referee_module_complete_message), refereeStore, refereeName),
                        null,
                        new NewRefereeDialogListener(this),
                        null,
                        null,
                        null);
            }else {
                // RefereeInfoSubscriber takes over from here; the side bar closes on both paths.
                this.fragment.loadRefereeInfo();
            }

            this.closeSideBar();
            return;
        } else if (fragmentName.equals(SearchDialog.SearchListener.class.getName())) {
            ActivityWrapper activityWrapper = new ActivityWrapper(fragment.getActivity());
            FragmentManager fragmentManager = activityWrapper.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Any dialog already under this tag is removed, so only one search dialog exists.
            Fragment previous = fragmentManager.findFragmentByTag("com.torlanix.dialog.TorlanixDialogFragment");
            if (previous != null) {
                fragmentTransaction.remove(previous);
            }
            // Because the transaction is on the back stack, Back dismisses the dialog. This branch
            // returns without closing the side bar.
            fragmentTransaction.addToBackStack(null);

            // Create and show the dialog.
            DialogFragment newFragment = SearchDialog.SearchListener.create();
            newFragment.show(fragmentTransaction, "com.torlanix.dialog.TorlanixDialogFragment");
            return;
        } else if(fragmentName.equals(ECouponTabFragment.class.getName())) {
            // Only logs an analytics event, then falls through to openFragment.
            AnalyticsHelper.trackEvent(
                    fragment.getString(R.string.ga_category_fans_star),
                    fragment.getString(R.string.ga_action_view_my_fans_coupon));
        } else if(fragmentName.equals(PromotionListFragment.class.getName())) {
            AnalyticsHelper.trackEvent(
                    fragment.getString(R.string.ga_category_fans_star),
                    fragment.getString(R.string.ga_action_fans_star_invitation));
        }

        // Reached by every name without an early return, including a click on LoginFragment by a
        // logged-in user.
        this.fragment.openFragment(fragmentName, bundle);
        this.closeSideBar();
    }

    /**
     * Does nothing when the hosting activity does not implement SideBarHost.
     */
    private void closeSideBar() {
        if (this.fragment.getActivity() instanceof SideBarHost) {
            SideBarHost sideBarHost = (SideBarHost) this.fragment.getActivity();
            sideBarHost.closeSideBar();
        }
    }
}
