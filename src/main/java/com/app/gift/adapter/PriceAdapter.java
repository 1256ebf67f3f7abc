/*
 * Grid adapter for the price filter panel that shows each price option's title through
 * TitleAdapter with the filter_grid_item layout.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

/**
 * 价格筛选面板的网格
 */
public class PriceAdapter extends TitleAdapter<IndexAllData.DataEntity.PriceWhereEntity> {

    public PriceAdapter(Context context, List<IndexAllData.DataEntity.PriceWhereEntity> items) {
        super(context, items, R.layout.filter_grid_item);
    }

    @Override
    String getTitle(IndexAllData.DataEntity.PriceWhereEntity item) {
        return item.getTitle();
    }

    public void setSelectedIndex(int index) {
        // Marks the chosen option and redraws the grid; -1 clears the mark.
        select(index);
    }
}
