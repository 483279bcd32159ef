/*
 * Hosts four progress pages in a ViewPager with a tab strip of matching titles, and sends an event
 * each time a page is selected. initData builds the title list and the fragment list in the same
 * order. Tab index i, page i and switch case i in onPageSelected therefore all name the same
 * stage. Reordering one without the others would mislabel pages and events. TabTitleAdapter builds
 * the tab views and moves the pager when a tab is tapped. binding is created in createContentView
 * and read in initData and initListener.
 */
package com.tallelia.loan.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.view.indicator.ViewPagerHelper;
import com.tallelia.loan.view.indicator.navigator.CommonNavigator;
import com.tallelia.loan.view.indicator.navigator.CommonNavigatorAdapter;
import com.tallelia.loan.view.indicator.navigator.IPagerIndicator;
import com.tallelia.loan.view.indicator.navigator.IPagerTitleView;
import com.tallelia.loan.view.indicator.title.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AtyProgressQueryBinding;
import unnamed.OrderProgressFragment;
import unnamed.OrderProgressFragment2;
import unnamed.ProgressQueryFragment;
import unnamed.ProgressQueryFragment2;
import unnamed.ToolUtils;

public final class ProgressQueryNewAty extends BaseAty {
    public AtyProgressQueryBinding binding;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();

        List<String> titles = new ArrayList<>();
        titles.add("申请进度");
        titles.add("审核进度");
        titles.add("放款进度");
        titles.add("还款进度");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The cast holds because titles was created as an ArrayList; the same list object is also
        // handed to ProgressPagerAdapter.
        TabTitleAdapter adapter = new TabTitleAdapter((ArrayList<String>) titles, this);
        commonNavigator.setAdapter(adapter);
        binding.indicator.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProgressQueryFragment());
        fragments.add(new OrderProgressFragment());
        fragments.add(new OrderProgressFragment2());
        fragments.add(new ProgressQueryFragment2());

        ProgressPagerAdapter adapterPager = new ProgressPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapterPager);
        // A limit of 4 is at least the three neighbours any of the four pages can have, so every
        // fragment stays alive once created and keeps its state while switching tabs.
        binding.viewPager.setOffscreenPageLimit(4);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case reports the selected stage's title with the source "App首页"; positions
                // outside 0 to 3 send nothing.
                switch (position) {
                    case 0:
                        ToolUtils.INSTANCE.reportEvent(ProgressQueryNewAty.this, getMmkv(), 1, "多导航-进度查询", "申请进度", 2, "App首页", "e_o_prog", "e_stay", "", "", "", "");
                        break;
                    case 1:
                        ToolUtils.INSTANCE.reportEvent(ProgressQueryNewAty.this, getMmkv(), 1, "多导航-进度查询", "审核进度", 2, "App首页", "e_o_prog", "e_stay", "", "", "", "");
                        break;
                    case 2:
                        ToolUtils.INSTANCE.reportEvent(ProgressQueryNewAty.this, getMmkv(), 1, "多导航-进度查询", "放款进度", 2, "App首页", "e_o_prog", "e_stay", "", "", "", "");
                        break;
                    case 3:
                        ToolUtils.INSTANCE.reportEvent(ProgressQueryNewAty.this, getMmkv(), 1, "多导航-进度查询", "还款进度", 2, "App首页", "e_o_prog", "e_stay", "", "", "", "");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View createContentView() {
        binding = AtyProgressQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.Id.ll_back) {
            finish();
        }
    }

    /**
     * Supplies one ColorTransitionPagerTitleView per title. Tapping a title sets the pager's
     * current item to that title's index, and onPageSelected reports the change when the index
     * differs from the current page, just as for a swipe.
     */
    private final class TabTitleAdapter extends CommonNavigatorAdapter {
        private final ArrayList<String> titles;
/**
 * Used to reach binding.viewPager from click handlers; the only caller passes the outer activity
 * itself.
 */
private final ProgressQueryNewAty activity;

        public TabTitleAdapter(ArrayList<String> titles, ProgressQueryNewAty activity) {
            this.titles = titles;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
            title.setText(titles.get(index));
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER);
            title.setSelectedColor(Color.parseColor("#FFD000"));
            title.setNormalColor(Color.BLACK);
            title.setOnClickListener(view ->
                    activity.binding.viewPager.setCurrentItem(index));
            return title;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    /**
     * getItem returns the instances built in initData rather than creating new ones, and getCount
     * follows the fragment list, not the title list.
     */
    public final class ProgressPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public ProgressPagerAdapter(FragmentManager fm, List<? extends Fragment> list,
                List<String> title) {
            super(fm);
            // The unchecked cast only retypes the same list object; the adapter only reads from
            // it.
            this.fragments = (List<Fragment>) list;
            this.titles = title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public String getPageTitle(int position) {
            // The modulo wraps any position into the title range: position 5 with four titles
            // gives 5 % 4 = 1, "审核进度". The title list must not be empty, since % 0 throws
            // ArithmeticException.
            return titles.get(position % titles.size());
        }
    }
}
