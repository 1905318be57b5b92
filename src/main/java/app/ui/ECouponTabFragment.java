/*
 * Builds a two-tab pager inside the store-info tab layout, with that layout's progress bar hidden.
 * The tabLayout field is filled in onCreateView and later read by the event handler. The fragment
 * registers on the event bus in onStart and unregisters in onStop, so login events relabel the
 * member tab only while it is started.
 */
package app.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.event.ECouponLoginEvent;

/**
 * The e-coupon page: the shop's e-coupons (tab 0, ECouponListFragment) and the member's own (tab
 * 1, ECouponMemberFragment), opened on the tab that ecoupontabFragment.tab.key names. Both tabs get
 * the page's arguments. The member tab's title counts the member's e-coupons once they load.
 */
public class ECouponTabFragment extends RxBaseFragment {
    /**
     * Set in onCreateView and read by onEventMainThread to relabel tab 1.
     */
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info_tabs, container, false);
        // Nothing loads in this page, so the layout's spinner is hidden from the start.
        view.findViewById(R.id.storeinfo_progressbar).setVisibility(View.GONE);
        tabLayout = (TabLayout) view.findViewById(R.id.storeinfo_tablayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.storeinfo_viewpager);
        // Tabs are added in order, so their pager positions are 0 and 1.
        TabbedActivity.TabPagerAdapter adapter = new TabbedActivity.TabPagerAdapter(this);
        adapter.tabs.add(new TabbedActivity.TabPagerAdapter.TabInfo(ECouponListFragment.class, getArguments(),
                getString(R.string.sidebar_recycler_promotion)));
        adapter.tabs.add(new TabbedActivity.TabPagerAdapter.TabInfo(ECouponMemberFragment.class, getArguments(),
                getString(R.string.g4_ecoupon_tab_mine)));
        viewPager.setAdapter(adapter);
        // Tab titles come from the adapter's TabInfo titles.
        tabLayout.setupWithViewPager(viewPager);
        // getArguments must be non-null here; a missing key reads as 0 and opens the shop tab.
        viewPager.setCurrentItem(getArguments().getInt("ecoupontabFragment.tab.key"));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the message appears again whenever the page returns.
        MessageHelper.showMessage(getString(R.string.sidebar_recycler_promotion), getActivity());
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ECouponLoginEvent event) {
        // Index 1 is the member tab; the event's e-coupon count fills the format string.
        tabLayout.getTabAt(1).setText(getString(R.string.g4_ecoupon_tab_mine_count, event.getEcouponNumber()));
    }
}
