package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one two-cell gift row; fields are filled by the adapter on inflation.
 */
class GiftCollectViewHolder {
    final GiftCollectAdapter adapter;
    ImageView markImage;
    ImageView thumbnail;
    TextView nameText;
    TextView subtitleText;
    TextView priceText;
    LinearLayout leftLayout;
    ImageView iconImage;
    TextView statusText;
    ImageView badgeImage;
    LinearLayout rightLayout;

    GiftCollectViewHolder(GiftCollectAdapter adapter) {
        this.adapter = adapter;
    }
}
