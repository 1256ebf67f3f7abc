/*
 * Shows sort list entries as rows with a commodity image loaded from pic_url and the entry's
 * title. sort_list_item is inflated once per row and reused through a SortListViewHolder kept as
 * the view tag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Entity.IndexSortData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;

import java.util.List;

public class SortListAdapter extends BaseListAdapter<IndexSortData.DataEntity.ListEntity> {

    public SortListAdapter(Context context, List<IndexSortData.DataEntity.ListEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortListViewHolder holder;
        if(convertView == null) {
            holder = new SortListViewHolder(this);
            convertView = View.inflate(context, R.layout.sort_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (SortListViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so a recycled row gets the new item's image request and
        // title.
        IndexSortData.DataEntity.ListEntity item = getItem(position);
        ImageLoaderHelper.getInstance().displayCommodityImage(item.getPic_url(), holder.image, 0);
        holder.label.setText(item.getTitle());
        return convertView;
    }
}
