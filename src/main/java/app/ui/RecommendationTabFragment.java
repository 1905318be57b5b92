package app.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The info module timeline's page: a tab (TitleKeyPagerAdapter) holding RecommendationFragment, whose
 * title goes into BrandConfig.brands under the InfoModule key and into the action bar.
 */
public class RecommendationTabFragment extends BaseFragment {
    private static final String KEY = ModuleType.Module.InfoModule.name();
    private TitleKeyPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_module_tabs, container, false);
        this.adapter = new TitleKeyPagerAdapter(getChildFragmentManager());
        this.adapter.titles.add(KEY);
        this.adapter.fragments.add(new RecommendationFragment());
        ViewPager pager = (ViewPager) view.findViewById(R.id.info_module_pager);
        pager.setAdapter(this.adapter);
        ((TabLayout) view.findViewById(R.id.info_module_tab_bar)).setupWithViewPager(pager);
        return view;
    }

    /** The timeline tab, once attached under this page, names itself. */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof RecommendationFragment) {
            String title = ((RecommendationFragment) childFragment).getInfoModuleTitle();
            BrandConfig.brands.put(KEY, title);
            // The tabs read their titles again once the pager has finished adding its pages.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            MessageHelper.showMessage(title, getActivity());
        }
    }
}
