/*
 * List adapter that shows one search strategy per row as an image and a title. Each row's views
 * are cached in a holder when it is first inflated, and the item's picture is loaded through
 * ImageLoaderHelper on every bind.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Entity.SearchStrategyData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;
import com.app.gift.util.LogUtil;

import java.util.List;

public class SearchStrategyAdapter extends BaseListAdapter<SearchStrategyData.DataEntity.ListEntity> {


    public SearchStrategyAdapter(Context context, List<SearchStrategyData.DataEntity.ListEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchStrategyViewHolder viewHolder = null;
        LogUtil.logInfo(logTag,"SearchStrategyAdapter getView");
        // Inflation and the two findViewById lookups happen only for a new row; recycled rows read
        // the holder back from the tag.
        if (convertView == null) {
            viewHolder = new SearchStrategyViewHolder(this);
            convertView = View.inflate(context, R.layout.layout_search_strategy, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchStrategyViewHolder) convertView.getTag();
        }

         SearchStrategyData.DataEntity.ListEntity entity=getItem(position);
        // The image is requested again on each bind, because a recycled row still holds the
        // picture of its earlier item.
        ImageLoaderHelper.getInstance().displayCommodityImage(entity.getPic_url(), viewHolder.image, 0);
        viewHolder.title.setText(entity.getTitle());

        return convertView;
    }


}
