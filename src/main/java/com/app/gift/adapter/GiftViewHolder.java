/*
 * Caches the views of a two-gift row: left and right price, title, image and badge. It also holds
 * the right half's container, which GiftListAdapter hides for an unpaired item.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GiftViewHolder {
    final GiftListAdapter adapter;
    TextView leftPriceView;
    TextView rightPriceView;
    TextView leftTitleView;
    TextView rightTitleView;
    ImageView leftImageView;
    ImageView rightImageView;
    ImageView leftBadgeView;
    ImageView rightBadgeView;
    LinearLayout rightContainer;

    GiftViewHolder(GiftListAdapter parent) {
        adapter = parent;
    }
}
