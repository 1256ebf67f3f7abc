/*
 * Holds the title text view of one group list row for reuse.
 */
package com.app.gift.adapter;

import android.widget.TextView;

class GroupListViewHolder {
    final GroupListAdapter owner;

    GroupListViewHolder(GroupListAdapter owner) {
        this.owner = owner;
    }
    TextView title;
}
