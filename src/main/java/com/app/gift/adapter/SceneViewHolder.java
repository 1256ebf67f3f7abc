package com.app.gift.adapter;

import android.widget.TextView;

/**
 * Holds a scene row's label, stored as the row's tag.
 */
class SceneViewHolder {
    final SceneAdapter2 owner;
    SceneViewHolder(SceneAdapter2 owner) { this.owner = owner; }

    TextView label;
}
