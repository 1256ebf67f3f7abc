/*
 * Holds the label, background container and check icon of one GenderFilterAdapter row, kept in the
 * row view's tag for reuse.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GenderFilterViewHolder {
    final GenderFilterAdapter adapter;
    TextView label;
    RelativeLayout container;
    ImageView checkIcon;

    GenderFilterViewHolder(GenderFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
