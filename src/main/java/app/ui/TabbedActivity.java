/*
 * A base activity that links a TabNavigationBar to a ViewPager whose pages are fragments built
 * from TabInfo entries. onCreate creates the adapter with an empty tab list. onPostCreate then
 * finds both views by the ids that subclasses return and connects the bar to the pager. Subclasses
 * must therefore set a layout containing those ids during onCreate. The selected page index is
 * saved under a single bundle key.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public abstract class TabbedActivity extends SubscriptionActivity
        implements ViewPager.OnPageChangeListener {
    private TabNavigationBar navigationBar;
    private ViewPager viewPager;
    private TabbedActivity.TabPagerAdapter pagerAdapter;

    protected abstract int getTabLayoutId();

    protected abstract int getViewPagerId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the views exist, with an empty tab list.
        this.pagerAdapter = new TabbedActivity.TabPagerAdapter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.navigationBar = ((TabNavigationBar) findViewById(getTabLayoutId()));
        this.viewPager = ((ViewPager) findViewById(getViewPagerId()));
        this.viewPager.setAdapter(this.pagerAdapter);
        // ViewPager clamps a negative index to 0, so this selects the first tab when there are any
        // tabs.
        this.viewPager.setCurrentItem(-1);
        this.navigationBar.setViewPager(this.viewPager);
        this.navigationBar.setOnPageChangeListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState, and no index is applied when
        // there are no tabs.
        if ((savedInstanceState.containsKey("savedStateSelectedNavigationItem")) && (this.pagerAdapter.getCount() > 0)) {
            this.viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedNavigationItem"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("savedStateSelectedNavigationItem", this.viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Serves fragment pages from a list of TabInfo. Each constructor takes its fragment manager
     * from a different owner.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<TabInfo> tabs;
        private final FragmentActivity activity;

        public TabPagerAdapter(Fragment fragment) {
            // Nested pagers inside a fragment must use that fragment's child manager, not the
            // activity's.
            super(fragment.getChildFragmentManager());
            this.activity = fragment.getActivity();
            this.tabs = new ArrayList<>();
        }

        public TabPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager, ArrayList<TabInfo> tabs) {
            super(fragmentManager);
            this.activity = activity;
            // Keeps the caller's list itself, so later changes the caller makes to it change the
            // pages.
            this.tabs = tabs;
        }

        public TabPagerAdapter(TabbedActivity activity) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            this.tabs = new ArrayList<>();
        }

        @Override
        public final Fragment getItem(int position) {
            TabInfo tabInfo = this.tabs.get(position);
            // A fresh fragment is created from its class name and args. FragmentPagerAdapter calls
            // this only when its manager does not already hold the page, and the class needs a
            // public no-argument constructor.
            return Fragment.instantiate(this.activity, tabInfo.fragmentClass.getName(), tabInfo.args);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.tabs.get(position).title;
        }

        @Override
        public final int getCount() {
            return this.tabs.size();
        }

        /**
         * Describes one tab: the fragment class to build, its arguments, and its title.
         */
        static final class TabInfo {
            final Bundle args;
            final Class<?> fragmentClass;
            final String title;

            public TabInfo(Class<?> fragmentClass, Bundle args, String title) {
                this.fragmentClass = fragmentClass;
                this.args = args;
                // A null title becomes an empty string, so getPageTitle never returns null.
                if (title == null) {
                    title = "";
                }
                this.title = title;
            }
        }
    }
}
