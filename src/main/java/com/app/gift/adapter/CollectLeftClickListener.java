/*
 * Handles a tap on the collect sign of a row's left item. It shows the progress bar and records
 * the item on the adapter, then removes or adds the collection through ApiHelper using the
 * adapter's left callbacks.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;

class CollectLeftClickListener implements View.OnClickListener {
    final GiftCollectAdapter owner;
    final int position;

    CollectLeftClickListener(GiftCollectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.showProgressBar(true);
        // position is the row index, so the left item sits at position * 2; for example, row 3
        // maps to item 6.
        String id = owner.items.get(position * 2).getId();
        owner.selectedId = id;
        owner.selectedPosition = position * 2;
        // The local database decides the direction: an item already collected is removed, any
        // other item is added.
        boolean isCollected = DatabaseHelper.getInstance(owner.context).isGiftCollected(id);
        if (isCollected) {
            ApiHelper.deleteCollection(owner.context, id, "1",owner. leftRemoveCallback);
        } else {
            ApiHelper.addCollection(owner.context, id, "1", owner.leftAddCallback);
        }

    }
}
