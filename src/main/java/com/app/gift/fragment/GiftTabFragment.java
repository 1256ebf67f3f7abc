/*
 * Builds a three-tab pager of all, male and female pages with a sliding tab strip above it. The
 * pager receives its SexPagerAdapter before the strip is styled and bound through setViewPager,
 * which reads the pager's adapter. After that, the loading state is turned off, and hasTopBar
 * tells the base fragment that no top bar is used.
 */
package com.app.gift.fragment;

import android.os.Bundle;

import com.app.gift.R;
import com.app.gift.Other.Indicator.PagerSlidingTabStrip;
import com.app.gift.Widget.ScrollViewPager;
import com.app.gift.adapter.SexPagerAdapter;
import com.app.gift.fragment2.BaseFragment;
import com.app.gift.util.CommonUtil;

public class GiftTabFragment extends BaseFragment {

    private ScrollViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    /**
     * Passed to SexPagerAdapter as the tab titles, in order: all, male, female.
     */
    private static final String[] TAB_TITLES = {"全部", "男性", "女性"};

    private void initTabs() {
        tabStrip = (PagerSlidingTabStrip) findView(R.id.choose_gift_tab);
        viewPager = (ScrollViewPager) findView(R.id.choose_gift_viewpager);
        viewPager.setAdapter(new SexPagerAdapter(getFragmentManager(), TAB_TITLES));

        tabStrip.setIndicatorColor(getResources().getColor(R.color.theme_red));
        // Sizes given in dp are converted to pixels for the device, so a 2dp indicator is 4 pixels
        // at 2x density.
        tabStrip.setIndicatorHeight(CommonUtil.dp2px(getActivity(), 2.0F));
        // A zero-height underline leaves only the red indicator under the selected tab.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setType(PagerSlidingTabStrip.Type.InChooseGift);
        tabStrip.setTextColor(getResources().getColor(R.color.text_82));
        tabStrip.setTextSize(CommonUtil.dp2px(getActivity(), 15.0F));
        tabStrip.setDividerColor(getResources().getColor(R.color.divider_color));
        tabStrip.setTabPaddingLeftRight(CommonUtil.dp2px(getActivity(), 15.0F));
        // Tabs stretch to share the strip's full width equally.
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTabs();
        showLoading(false);
    }

    @Override
    protected boolean hasTopBar() {
        return false;
    }
}
