/*
 * Supplies search result pages to a ViewPager: one page per title, each built by PageFactory as a
 * Search page with an empty id and its position.
 */
package com.app.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.gift.fragment.PageFactory;
import com.app.gift.fragment.PageType;

/**
 * 搜索结果页面的pager adapter
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public SearchPagerAdapter(FragmentManager fm, String[] pageTitles) {
        super(fm);
        titles = pageTitles;
    }

    @Override
    public int getCount() { return titles.length; }

    @Override
    public Fragment getItem(int position) {
        // Only the position tells one page from another here; the titles array sets the page count
        // and the labels.
        Fragment result = PageFactory.createPage("", position, PageType.Search);
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
