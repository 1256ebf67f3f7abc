/*
 * List adapter for share choices, each row showing an option's icon and title. Views are looked up
 * once per inflated row and kept in a holder on the view tag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Entity.ShareOption;
import com.app.gift.R;

import java.util.List;

public class ShareOptionAdapter extends BaseListAdapter<ShareOption> {


    public ShareOptionAdapter(Context context, List<ShareOption> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareOptionViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_share_option, null);
            holder = new ShareOptionViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.share_icon);
            holder.title = (TextView) convertView.findViewById(R.id.share_title);
            convertView.setTag(holder);
        } else {
            holder = (ShareOptionViewHolder) convertView.getTag();
        }

        ShareOption option = getItem(position);
        String title = option.getTitle();
        // TextUtils.isEmpty is true for null and for zero length, so in either case the title is
        // set to an empty string, clearing any title a recycled row still shows.
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }

        // getIconResId must return a drawable resource id, because setImageResource loads it
        // directly.
        holder.icon.setImageResource(option.getIconResId());

        return convertView;
    }
}
