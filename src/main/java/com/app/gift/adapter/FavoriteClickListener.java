/*
 * Toggles a strategy row's collected state: if the cached collect record holds the row's id it
 * asks the adapter to remove it, otherwise to add it; the cache only changes once the server reply
 * arrives.
 */
package com.app.gift.adapter;

import android.view.View;

import com.app.gift.helper.DatabaseHelper;

class FavoriteClickListener implements View.OnClickListener {
    final CollectAdapter adapter;
    final int position;

    FavoriteClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (DatabaseHelper.getInstance(adapter.context).isStrategyCollected(adapter.items.get(position).getId())) {
            adapter.removeCollect(position);
        } else {
            adapter.addCollect(position);
        }
    }
}
