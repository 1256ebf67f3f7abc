/*
 * Caches the image and label views of a sort list row, and the SortListAdapter that owns it.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SortListViewHolder {
    final SortListAdapter owner;
    SortListViewHolder(SortListAdapter v) { owner = v; }

    ImageView image;
    TextView label;
}
