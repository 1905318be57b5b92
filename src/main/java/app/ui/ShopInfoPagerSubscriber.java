/*
 * Rebuilds the fragment's tab pager once shop data arrives. Old tabs are cleared, and three pages
 * are built in a fixed order: introduction, news and promotion. Each page gets a bundle made from
 * the received wrapper. The pager, tab layout and progress bar are then updated.
 */
package app.ui;

import android.view.View;

import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

final class ShopInfoPagerSubscriber extends BaseSubscriber {
    private NotifyTabFragment fragment;

    ShopInfoPagerSubscriber(NotifyTabFragment notifyTabFragment) {
        fragment = notifyTabFragment;
    }

    public final void onNext(Object result) {
        NotifyWrapper notifyWrapper = (NotifyWrapper) result;
        DrawableUtil.clearTabs(fragment.tabLayout);
        ArrayList<TabbedActivity.TabPagerAdapter.TabInfo> list = new ArrayList<TabbedActivity.TabPagerAdapter.TabInfo>();
        TabbedActivity.TabPagerAdapter.TabInfo introPage = new TabbedActivity.TabPagerAdapter.TabInfo(ShopInfoPageFragment.class,NotifyTabFragment.createAnnouncementBundle(fragment, notifyWrapper),fragment.getString(R.string.shop_info_tab_intro));
        list.add(introPage);
        TabbedActivity.TabPagerAdapter.TabInfo notifyPage = new TabbedActivity.TabPagerAdapter.TabInfo(ShopInfoPageFragment.class,NotifyTabFragment.createMessageBundle(fragment, notifyWrapper),fragment.getString(R.string.shop_info_tab_news));
        list.add(notifyPage);
        TabbedActivity.TabPagerAdapter.TabInfo tradesPage = new TabbedActivity.TabPagerAdapter.TabInfo(PromotionListFragment.class,NotifyTabFragment.createActivityBundle(fragment, notifyWrapper),fragment.getString(R.string.shop_info_tab_promotion));
        list.add(tradesPage);
        // A new adapter replaces any earlier one and is kept on the fragment.
        fragment.pageState = new TabbedActivity.TabPagerAdapter(fragment.getActivity(), fragment.getActivity().getSupportFragmentManager(), list);
        fragment.viewPager.setAdapter(fragment.pageState);
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        // messageType.tabIndex must be 0, 1 or 2 to select one of the three pages.
        fragment.viewPager.setCurrentItem(fragment.messageType.tabIndex);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
