/*
 * List adapter that shows each group's title in a category row, one item per row. The row's text
 * view is cached in a holder kept in the view tag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

public class GroupListAdapter extends BaseListAdapter<IndexAllData.DataEntity.SelectGroupEntity> {

    public GroupListAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupListViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // by setTag is read back.
        if (convertView == null) {
            viewHolder = new GroupListViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_commodity_category, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_text);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GroupListViewHolder) convertView.getTag();
        }

        IndexAllData.DataEntity.SelectGroupEntity group = getItem(position);

        viewHolder.title.setText(group.getTitle());
        return convertView;
    }


}
