/*
 * Pages through fragments held in a list and titles each page by looking up its key, from a
 * parallel list, in BrandConfig.brands. Code in this package must fill both lists in matching
 * order, because the page count comes from fragments while titles are indexed by position.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TitleKeyPagerAdapter extends FragmentPagerAdapter {

    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public TitleKeyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String key = titles.get(position);
        return BrandConfig.brands.get(key);
    }
}
