/*
 * Gift list adapter built on GiftListAdapter that reports no rows while its item list is null.
 */
package com.app.gift.adapter;

import android.content.Context;

import com.app.gift.Entity.GiftRecData;
import com.app.gift.Widget.PullRefreshListView;

import java.util.List;

/**
 * 选礼页的礼物列表,两个一行;没有数据时只显示列表头
 */
public class GiftAdapter extends GiftListAdapter {

    public GiftAdapter(Context context, List<GiftRecData.DataEntity.ListEntity> list, PullRefreshListView listView) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of reaching the base count.
        return items == null ? 0 : super.getCount();
    }
}
