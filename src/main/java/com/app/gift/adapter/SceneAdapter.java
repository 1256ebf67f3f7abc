/*
 * Grid adapter for the scene filter panel that shows each scene's title through TitleAdapter with
 * the filter_grid_item layout.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

/**
 * 场合筛选面板的网格
 */
public class SceneAdapter extends TitleAdapter<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> {

    public SceneAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> items) {
        super(context, items, R.layout.filter_grid_item);
    }

    @Override
    String getTitle(IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity item) {
        return item.getTitle();
    }

    public void setSelectedIndex(int index) {
        // Marks the chosen scene and redraws the grid; an index that matches no row leaves every
        // cell unmarked.
        select(index);
    }
}
