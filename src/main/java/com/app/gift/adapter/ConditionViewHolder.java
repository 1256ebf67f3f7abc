/*
 * Caches the title TextView of a condition row, together with the adapter that created it.
 */
package com.app.gift.adapter;

import android.widget.TextView;

class ConditionViewHolder {
    final ConditionAdapter adapter;
    ConditionViewHolder(ConditionAdapter parent) {
        adapter = parent;
    }

    TextView titleView;
}
