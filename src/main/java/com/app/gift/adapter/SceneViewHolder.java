/*
 * Caches the label TextView of a scene row and its owning SceneListAdapter.
 */
package com.app.gift.adapter;

import android.widget.TextView;

class SceneViewHolder {
    final SceneListAdapter owner;
    SceneViewHolder(SceneListAdapter owner) { this.owner = owner; }

    TextView label;
}
