/*
 * Caches the three child views of one CollectAdapter row so getView can skip findViewById on
 * recycled rows.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CollectViewHolder {
    final CollectAdapter adapter;
    ImageView picture;
    TextView title;
    ImageView favoriteIcon;

    CollectViewHolder(CollectAdapter adapter) {
        this.adapter = adapter;
    }
}
