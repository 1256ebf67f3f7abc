/*
 * Pager adapter with one page per title. Each page is built by PageFactory from its index with the
 * SexChoose page type, and the titles array sets both the page count and the tab labels.
 */
package com.app.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.gift.fragment.PageFactory;
import com.app.gift.fragment.PageType;

public class SexPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;


    public SexPagerAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
       return PageFactory.createPage("",position, PageType.SexChoose);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
