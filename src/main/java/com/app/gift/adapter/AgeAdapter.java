/*
 * List adapter that shows one age title per row from the age_item layout. It reuses recycled rows
 * through a TextHolder kept in the row's tag, so the text view is looked up only when a row is
 * first inflated.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.Entity.IndexAllData;
import com.app.gift.R;

import java.util.List;

/**
 * 选礼向导中一行一个年龄
 */
public class AgeAdapter extends BaseListAdapter<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> {

    public AgeAdapter(Context context, List<IndexAllData.DataEntity.SelectGroupEntity.AgeEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        if (convertView == null) {
            holder = new TextHolder(this);
            // Inflated without a parent; the holder is attached to the row so later binds can skip
            // findViewById.
            convertView = View.inflate(context, R.layout.age_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.age_text);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder from its first inflation.
            holder = (TextHolder) convertView.getTag();
        }
        // Sets only the text, so every row comes out the same apart from its title.
        holder.textView.setText(items.get(position).getTitle());
        return convertView;
    }
}
