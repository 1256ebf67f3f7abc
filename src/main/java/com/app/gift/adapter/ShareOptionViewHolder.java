/*
 * Holds the title and icon views of one share option row for reuse across binds.
 */
package com.app.gift.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShareOptionViewHolder{
    final ShareOptionAdapter owner;
     ShareOptionViewHolder(ShareOptionAdapter owner){
         this.owner=owner;
     }
    public TextView title;
    public ImageView icon;
}
