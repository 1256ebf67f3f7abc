/*
 * Adapter for a fixed three-row selection list whose highlight is held only in selectedIndex, not
 * in any item data. Callers change the choice with setSelectedIndex, which redraws all rows, and
 * read it back with getSelectedIndex. getView gives each of positions 0, 1 and 2 its own label and
 * its own pair of selected and unchecked icons. It marks the selected row with a darker background
 * and the brand text colour.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;

public class GenderFilterAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedIndex is called; a value
     * outside 0 to 2 highlights no row.
     */
    private int selectedIndex;
    private Context context;
    private String logTag = "DiaglogLeftAdapter";

    public GenderFilterAdapter(Context c) {
        context = c;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The redraw is needed because getView is the only place the highlight is applied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is fixed and rows are built from position alone.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // No item objects exist; callers work with the position or getSelectedIndex.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.logInfo(logTag, "CurrentClickPosition:" + selectedIndex);
        GenderFilterViewHolder holder;
        if (convertView == null) {
            holder = new GenderFilterViewHolder(this);
            convertView = View.inflate(context, R.layout.diag_left_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.left_title);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_container);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check);
            // Set only when the row is first inflated; recycled rows keep it because the same
            // container view is reused.
            holder.container.setMinimumHeight(CommonUtil.dp2px(context, 38.0F));
            convertView.setTag(holder);
        } else {
            holder = (GenderFilterViewHolder) convertView.getTag();
        }
        // Each branch sets background, icon and text colour in both states, so a recycled row
        // never keeps another row's highlight. For example with selectedIndex 1, row 1 gets the
        // #eeeeee background and brand colour, while rows 0 and 2 get #f8f8f8 and #303030.
        if (position == 0) {
            holder.label.setText("全部");
            if (selectedIndex == 0) {
                holder.container.setBackgroundColor(Color.parseColor("#eeeeee"));
                holder.checkIcon.setImageResource(R.drawable.all_selected);
                holder.label.setTextColor(context.getResources().getColor(R.color.brand_color));
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.checkIcon.setImageResource(R.drawable.all_unchecked);
                holder.label.setTextColor(Color.parseColor("#303030"));
            }
        } else if (position == 1) {
            holder.label.setText("女性");
            if (selectedIndex == 1) {
                holder.container.setBackgroundColor(Color.parseColor("#eeeeee"));
                holder.checkIcon.setImageResource(R.drawable.woman_selected);
                holder.label.setTextColor(context.getResources().getColor(R.color.brand_color));
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.checkIcon.setImageResource(R.drawable.woman_unchecked);
                holder.label.setTextColor(Color.parseColor("#303030"));
            }
        } else if (position == 2) {
            holder.label.setText("男性");
            if (selectedIndex == 2) {
                holder.container.setBackgroundColor(Color.parseColor("#eeeeee"));
                holder.checkIcon.setImageResource(R.drawable.man_selected);
                holder.label.setTextColor(context.getResources().getColor(R.color.brand_color));
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#f8f8f8"));
                holder.checkIcon.setImageResource(R.drawable.man_unchecked);
                holder.label.setTextColor(Color.parseColor("#303030"));
            }
        }
        return convertView;
    }
}
