/*
 * Grid adapter for the age filter panel that shows each age's title through TitleAdapter with the
 * filter_grid_item layout. Choosing, replacing and reading the ages are handed on to the base
 * class.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

/**
 * 年龄筛选面板的网格
 */
public class AgeFilterAdapter extends TitleAdapter<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> {

    public AgeFilterAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> items) {
        super(context, items, R.layout.filter_grid_item);
    }

    @Override
    String getTitle(IndexAllData.DataEntity.SelectGroupEntity.AgeEntity item) {
        return item.getTitle();
    }

    public void setSelectedPosition(int index) {
        // Marks the age shown as chosen and redraws the grid; an index that matches no row marks
        // nothing.
        select(index);
    }

    /** 在原列表中换成新的年龄,面板点击时读的仍是同一个列表 */
    public void setData(List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> ages) {
        replaceItems(ages);
    }

    public List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> getData() {
        // Returns whatever list the base class holds.
        return getItems();
    }
}
