/*
 * Opens the commodity detail screen for the left gift of a two-item row. Row index 3 maps to item
 * 6, whose go_url is passed along with a blank title.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.Activity.CommodityDetailActivity;

class GiftLeftItemListener implements View.OnClickListener {

    final GiftListAdapter parent;
    final int index;

    GiftLeftItemListener(GiftListAdapter parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String url = parent.items.get(index * 2).getGo_url();
        parent.items.get(index * 2).getGo_url();
        CommodityDetailActivity.start(parent.context, " ", url);
    }
}
