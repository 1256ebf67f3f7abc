/*
 * Holds the image and title views of one search strategy row, kept on the row through setTag.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchStrategyViewHolder {
    final SearchStrategyAdapter owner;
    SearchStrategyViewHolder(SearchStrategyAdapter owner){
        this.owner=owner;
    }

    ImageView image;
    TextView title;
}
