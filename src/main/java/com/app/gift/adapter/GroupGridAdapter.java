/*
 * Grid adapter that shows one group title per cell. It reuses each cell's holder from the view tag
 * and gives every third cell bottom padding.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;
import com.app.gift.util.CommonUtil;

import java.util.List;

public class GroupGridAdapter extends BaseListAdapter<IndexAllData.DataEntity.SelectGroupEntity> {

    public GroupGridAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GroupGridViewHolder viewHolder = null;
        // First use inflates the cell and caches its title and container in a holder; recycled
        // cells read that holder back from the tag.
        if (convertView == null) {
            viewHolder = new GroupGridViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_group_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.group_name);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupGridViewHolder) convertView.getTag();
        }
        // Every third cell (positions 2, 5, 8, ...) gets 10dp of bottom padding; the others none.
        if ((position + 1) % 3 == 0) {
            viewHolder.container.setPadding(0, 0, 0, CommonUtil.dp2px(context, 10.0F));
        } else {
            // Padding is reset to zero because a recycled cell may still carry the 10dp padding
            // from an earlier position.
            viewHolder.container.setPadding(0, 0, 0, 0);
        }

        // getItem indexes items directly, so position must be below items.size().
        IndexAllData.DataEntity.SelectGroupEntity group = getItem(position);
        viewHolder.title.setText(group.getTitle());


        return convertView;
    }

}
