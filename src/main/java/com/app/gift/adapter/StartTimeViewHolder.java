/*
 * Caches the views of one start-time row: the date header with its date, time and info parts, plus
 * the item's image, title, new flag and divider.
 */
package com.app.gift.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class StartTimeViewHolder {
    final StartTimeListAdapter owner;

    StartTimeViewHolder(StartTimeListAdapter owner) {
        this.owner = owner;
    }

    RelativeLayout dateHeader;
    TextView dateText;//日期
    TextView timeText;//时间
    TextView infoLabel;//说明
    ImageView infoIcon;

    ImageView icon;//图片
    TextView title;//名称
    ImageView newFlag;//new标记
    View divider;//分割线
}
