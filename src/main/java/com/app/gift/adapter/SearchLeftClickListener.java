/*
 * Opens the detail activity for a row's left search result, item position * 2 (row 2 gives item
 * 4), passing the value of that item's getGo_url().
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.Activity.CommodityDetailActivity;

class SearchLeftClickListener implements View.OnClickListener {
    final SearchGridAdapter owner;
    final int position;

    SearchLeftClickListener(SearchGridAdapter owner, int position){
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        CommodityDetailActivity.start(owner.context, "",  owner.items.get(position * 2).getGo_url());
    }

}
