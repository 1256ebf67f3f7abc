/*
 * Caches the views of one search grid row, left and right, so each bind fills both halves without
 * repeating findViewById lookups.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchGridViewHolder {
    final SearchGridAdapter owner;

    SearchGridViewHolder(SearchGridAdapter owner){
        this.owner=owner;
    }
    TextView leftPrice;
    TextView rightPrice;
    TextView leftTitle;
    TextView rightTitle;
    ImageView leftImage;
    ImageView rightImage;
    ImageView leftBadge;

    ImageView rightBadge;

    LinearLayout rightContainer;
    LinearLayout leftContainer;
}
