package app.ui;

import android.view.View;

import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

final class ShopInfoPagerSubscriber extends BaseSubscriber {
    private NotifyTabFragment fragment;

    ShopInfoPagerSubscriber(NotifyTabFragment notifyTabFragment) {
        fragment = notifyTabFragment;
    }

    /**
     * Rebuilds the tabs on each result. Old tabs are cleared, then three pages are added in a
     * fixed order: introduction, notify, trades.
     */
    public final void onNext(Object paramObject) {
        NotifyWrapper notifyWrapper = (NotifyWrapper) paramObject;
        DrawableUtil.clearTabs(fragment.tabLayout);
        ArrayList<PageHelper.TabInfo> list = new ArrayList<PageHelper.TabInfo>();
        PageHelper.TabInfo introPage = new PageHelper.TabInfo(ShopDetailFragment.class.getName(),NotifyTabFragment.access$4500(fragment, notifyWrapper),fragment.getString(2131231536));
        list.add(introPage);
        PageHelper.TabInfo notifyPage = new PageHelper.TabInfo(ShopDetailFragment.class.getName(),NotifyTabFragment.access$7000(fragment, notifyWrapper),fragment.getString(2131231535));
        list.add(notifyPage);
        PageHelper.TabInfo tradesPage = new PageHelper.TabInfo(ShopPromotionFragment.class.getName(),NotifyTabFragment.access$6700(fragment, notifyWrapper),fragment.getString(2131231537));
        list.add(tradesPage);
        // The adapter is set before setupWithViewPager so the tabs take their titles from it.
        // tabIndex must be between 0 and 2.
        fragment.pageState = new ShopInfoPagerAdapter(fragment.getActivity(), fragment.getActivity().getSupportFragmentManager(), list);
        fragment.viewPager.setAdapter(fragment.pageState);
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        fragment.viewPager.setCurrentItem(fragment.args.tabIndex);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
