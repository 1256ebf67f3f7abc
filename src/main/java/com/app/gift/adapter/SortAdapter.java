/*
 * Grid adapter for the home page's category panel that draws each category title through
 * TitleAdapter.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.IndexSortInfo;
import com.app.gift.R;

import java.util.List;

/**
 * 首页全部分类面板的网格,选中项为当前标签
 */
public class SortAdapter extends TitleAdapter<IndexSortInfo.DataEntity> {

    public SortAdapter(Context context, List<IndexSortInfo.DataEntity> items) {
        super(context, items, R.layout.filter_grid_item);
    }

    @Override
    String getTitle(IndexSortInfo.DataEntity item) {
        return item.getTitle();
    }

    public void setSelectedPosition(int index) {
        // Redraws the grid at once, so the mark moves as soon as it is called.
        select(index);
    }
}
