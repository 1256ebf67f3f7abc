/*
 * Opens CommodityDetailActivity for the left item of a two-item GiftCollectAdapter row, passing an
 * empty string and that item's target_url.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.Activity.CommodityDetailActivity;
import com.app.gift.Entity.GiftCollectData;

class CommodityLeftClickListener implements View.OnClickListener {
    final GiftCollectAdapter adapter;
    final int position;

    CommodityLeftClickListener(GiftCollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each row holds two items; this is the left one
        GiftCollectData.DataEntity.ListEntity entity = adapter.items.get(position * 2);
        String pro_url = entity.getPro_url();
        String target_url = entity.getTarget_url();
        CommodityDetailActivity.start(adapter.context, "", target_url);
    }
}
