/*
 * Opens the commodity detail screen for the right gift of a row. Row index 3 maps to item 7, whose
 * go_url is passed with a blank title.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.Activity.CommodityDetailActivity;

class GiftRightItemListener implements  View.OnClickListener {

    final GiftListAdapter parent;
    final int index;

    GiftRightItemListener(GiftListAdapter parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String url = parent.items.get(index * 2 + 1).getGo_url();
        parent.items.get(index * 2 + 1).getGo_url();
        CommodityDetailActivity.start(parent.context, " ", url);
    }
}
