/*
 * Caches one TextView together with the AgeAdapter that owns it.
 */
package com.app.gift.adapter;

import android.widget.TextView;

class TextHolder {
    final AgeAdapter owner;
    TextHolder(AgeAdapter owner) {this.owner = owner;}

    TextView textView;
}
