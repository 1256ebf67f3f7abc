/*
 * Caches the icon and label views of a featured category tile, plus its owning SelectGroupAdapter.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SelectGroupViewHolder {
    final SelectGroupAdapter owner;
    SelectGroupViewHolder(SelectGroupAdapter adapter) {owner = adapter;}

    ImageView icon;
    TextView label;
}
