/*
 * Builds one IndexCategory page per category entry for a ViewPager. It passes each entry's id and
 * position to PageFactory and uses the entry's title as the tab label.
 */
package com.app.gift.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.fragment.PageFactory;
import com.app.gift.fragment.PageType;

import java.util.List;

public class SortPagerAdapter extends FragmentStatePagerAdapter {

    private List<IndexSortInfo.DataEntity> items;

    public SortPagerAdapter(FragmentManager fm, List<IndexSortInfo.DataEntity> content) {
        super(fm);
        items = content;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call; FragmentStatePagerAdapter calls this only when
        // it needs a page it cannot restore.
        Fragment result = PageFactory.createPage(items.get(position).getId(),  position, PageType.IndexCategory);
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }
}
