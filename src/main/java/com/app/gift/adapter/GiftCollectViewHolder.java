/*
 * Caches the views of one GiftCollectAdapter row, which shows two items side by side; each half
 * has its own layout, image, title, price and collect sign.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GiftCollectViewHolder {
    final GiftCollectAdapter adapter;
    ImageView rightCollectSign;
    ImageView leftImage;
    TextView leftPriceText;
    TextView leftTitleText;
    TextView rightPriceText;
    LinearLayout leftLayout;
    ImageView leftCollectSign;
    TextView rightTitleText;
    ImageView rightImage;
    LinearLayout rightLayout;

    GiftCollectViewHolder(GiftCollectAdapter adapter) {
        this.adapter = adapter;
    }
}
