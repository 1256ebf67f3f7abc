/*
 * Shows exactly five tiles for the featured category grid: the first four come from items and the
 * fifth is a fixed "更多" tile. If the screen is too narrow for five dp2px(40) icons plus five
 * dp2px(28) gaps, the icon size shrinks to share the width that remains.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.LogUtil;

import java.util.List;

/**
 * 精选分类Adapter
 */
public class SelectGroupAdapter extends BaseListAdapter<IndexAllData.DataEntity.SelectGroupEntity> {

    /**
     * Icon side in pixels, set only in compact mode and left at 0 otherwise.
     */
    private int cellSize = 0;
    private boolean compact = false;

    public SelectGroupAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity> items) {
        super(context, items);
        int needWidth = CommonUtil.dp2px(context, 28.0F) * 5
                + CommonUtil.dp2px(context, 40.0F) * 5;
        // Example: with a 600px screen and dp2px returning 84 and 120, needWidth is 420 + 600 =
        // 1020. That exceeds the screen, so compact mode gives cellSize (600 - 420) / 5 = 36.
        if((DeviceUtil.getScreenWidth(context) - needWidth) < 0) {
            cellSize = (DeviceUtil.getScreenWidth(context)
                    - CommonUtil.dp2px(context, 28.0F) * 5) / 5;
            compact = true;
        }
    }

    @Override
    public int getCount() {
        // Always five rows, whatever the size of items; positions 0 to 3 are read from items
        // through getItem.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectGroupViewHolder holder;
        if(convertView == null) {
            holder = new SelectGroupViewHolder(this);
            convertView = View.inflate(context, R.layout.select_group_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iconView);
            holder.label = (TextView) convertView.findViewById(R.id.labelView);
            // The icon is sized only on first inflation, so recycled rows keep the size they got
            // then.
            if(compact) {
                ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
                params.width = cellSize;
                params.height = cellSize;
            }
            convertView.setTag(holder);
        } else {
            holder = (SelectGroupViewHolder) convertView.getTag();
        }
        if(position == 4) {
            holder.icon.setImageResource(R.drawable.more_category);
            holder.label.setText("更多");
        } else {
            IndexAllData.DataEntity.SelectGroupEntity currentItem = getItem(position);
            LogUtil.logInfo(logTag, "title:" + currentItem.getIndex_title());
            ImageLoaderHelper.getInstance().displayRoundedImage(currentItem.getPic_url(), holder.icon, 0);
            holder.label.setText(currentItem.getIndex_title());
        }
        return convertView;
    }
}
