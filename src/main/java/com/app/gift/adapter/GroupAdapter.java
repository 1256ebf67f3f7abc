/*
 * List adapter for the groups in the recipient panel that shows each group's title through
 * TitleAdapter. It keeps its own highlightIndex and overrides selectedIndex to return it, so this
 * field, not the base select, decides which row is drawn as chosen.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

/**
 * 送礼对象面板右侧的分组列表;highlightIndex 为标出的一行,-1 表示不标
 */
public class GroupAdapter extends TitleAdapter<IndexAllData.DataEntity.SelectGroupEntity> {

    /**
     * Writing the field directly does not redraw; selectPosition sets it and refreshes.
     */
    public int highlightIndex = -1;

    public GroupAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity> items) {
        super(context, items, R.layout.group_list_item);
    }

    @Override
    String getTitle(IndexAllData.DataEntity.SelectGroupEntity item) {
        return item.getTitle();
    }

    public void selectPosition(int index) {
        // With -1 no row matches, so no row is shown as chosen.
        highlightIndex = index;
        notifyDataSetChanged();
    }

    @Override
    int selectedIndex() {
        return highlightIndex;
    }
}
