/*
 * Binds each Condition to a one-line list row that shows its condition text, reusing rows through
 * a ConditionViewHolder stored as the view tag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.Entity.Condition;
import com.app.gift.R;

import java.util.List;

/**
 * 条件搜索
 */
public class ConditionAdapter extends BaseListAdapter<Condition> {

    public ConditionAdapter(Context context, List<Condition> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if(convertView == null) {
            holder = new ConditionViewHolder(this);
            convertView = View.inflate(context, R.layout.condition_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            convertView.setTag(holder);
        } else {
            holder = (ConditionViewHolder) convertView.getTag();
        }
        holder.titleView.setText(items.get(position).getCondition());
        return convertView;
    }
}
