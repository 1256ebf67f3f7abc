/*
 * Base for adapters whose rows are a single TextView showing a title, which subclasses supply
 * through getTitle. getView draws the row at selectedIndex() as selected and in the theme colour,
 * and every other row in text_34. select stores the index and refreshes. Because getView always
 * asks selectedIndex() instead of reading the field, a subclass can override it to take the mark
 * from elsewhere.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.gift.R;

import java.util.List;

/**
 * 筛选面板里的标题列表或网格:每项一个标题,选中的一项用主题色标出
 */
abstract class TitleAdapter<T> extends BaseListAdapter<T> {

    /**
     * Layout inflated for new rows; its root must be a TextView, since getView casts the whole row
     * to one.
     */
    private final int layoutId;
    /**
     * -1 until select is called, which matches no row.
     */
    private int selectedIndex = -1;

    TitleAdapter(Context context, List<T> items, int layoutId) {
        super(context, items);
        this.layoutId = layoutId;
    }

    abstract String getTitle(T item);

    /** The row shown as chosen. */
    int selectedIndex() {
        return selectedIndex;
    }

    void select(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
        }
        // The whole row is the TextView, so no holder is needed.
        TextView title = (TextView) convertView;
        title.setText(getTitle(items.get(position)));
        boolean selected = position == selectedIndex();
        // The selected state and the text colour are set on every bind, so a recycled row that was
        // once chosen loses its mark.
        title.setSelected(selected);
        title.setTextColor(context.getResources().getColor(selected ? R.color.theme : R.color.text_34));
        return convertView;
    }
}
