/*
 * Lists the scenes of an age group as text rows that show each scene's title. scene_item2 is
 * inflated once per row and then reused through a SceneViewHolder kept in the view tag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

public class SceneListAdapter extends BaseListAdapter<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> {

    public SceneListAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneViewHolder holder;
        if(convertView == null) {
            holder = new SceneViewHolder(this);
            convertView = View.inflate(context, R.layout.scene_item2, null);
            holder.label = (TextView) convertView.findViewById(R.id.sceneLabelView);
            convertView .setTag(holder);
        } else {
            // A recycled row only needs its label text replaced, because the holder already points
            // at the TextView.
            holder = (SceneViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position).getTitle());
        return convertView;
    }
}
