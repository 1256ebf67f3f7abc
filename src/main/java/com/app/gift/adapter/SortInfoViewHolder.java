/*
 * Caches the icon, label and container views of one sort category column, with its owning
 * SortInfoAdapter.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SortInfoViewHolder {

    final SortInfoAdapter owner;
    SortInfoViewHolder(SortInfoAdapter parent) {owner = parent;}

    ImageView icon;
    TextView label;
    LinearLayout container;
}
