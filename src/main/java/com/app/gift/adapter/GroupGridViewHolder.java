/*
 * Caches the title and container views of one group grid cell so getView skips repeated lookups.
 */
package com.app.gift.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class GroupGridViewHolder {
    final GroupGridAdapter owner;

    GroupGridViewHolder(GroupGridAdapter owner) {
        this.owner = owner;
    }

    TextView title;
    LinearLayout container;
}
