/*
 * Lists sort categories as equal-width columns across the screen, each showing its title. Every
 * row's container is resized to the screen width divided by the item count.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.Entity.SortInfo;
import com.app.gift.R;
import com.app.gift.util.DeviceUtil;

import java.util.List;

/**
 * 分类列表
 */
public class SortInfoAdapter extends BaseListAdapter<SortInfo> {

    private int columnWidth;

    public SortInfoAdapter(Context context, List<SortInfo> items) {
        super(context, items);
        // Fixed at construction: a 1080px screen with 4 items gives 270px per column. An empty
        // list makes this divide by zero and throw ArithmeticException.
        columnWidth = DeviceUtil.getScreenWidth(context) / items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortInfoViewHolder holder;
        if(convertView == null) {
            holder = new SortInfoViewHolder(this);
            convertView = View.inflate(context, R.layout.sort_info_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.sortIconView);
            holder.label = (TextView) convertView.findViewById(R.id.sortLabelView);
            holder.container = (LinearLayout) convertView.findViewById(R.id.sortInfoContainerView);
            convertView.setTag(holder);
        } else {
            holder = (SortInfoViewHolder) convertView.getTag();
        }
        // The container's parent must be a RelativeLayout, or this cast fails. The width is
        // reapplied on every bind, not only on inflation.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.container
                .getLayoutParams();
        params.width = columnWidth;
        holder.container.setLayoutParams(params);
        holder.label.setText(items.get(position).getTitle());
        return convertView;
    }
}
