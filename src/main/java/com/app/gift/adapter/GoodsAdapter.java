/*
 * List adapter for goods on the discovery page. Each row shows a title, a description and a
 * picture loaded through ImageLoaderHelper. isLoading and setLoading pass straight through to the
 * base class's loading-more flag.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.gift.Entity.FindGoodsData;
import com.app.gift.R;
import com.app.gift.helper.ImageLoaderHelper;

import java.util.List;

/**
 * 发现页的商品:图片、标题和推荐语;loading 为加载下一页时的标志
 */
public class GoodsAdapter extends BaseListAdapter<FindGoodsData.DataEntity.ListEntity> {

    public GoodsAdapter(Context context, List<FindGoodsData.DataEntity.ListEntity> items) {
        super(context, items);
    }

    public boolean isLoading() {
        return isLoadingMore();
    }

    public void setLoading(boolean loading) {
        setLoadingMore(loading);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; its views are looked up again on every bind,
            // since no holder is kept.
            convertView = View.inflate(context, R.layout.goods_item, null);
        }
        FindGoodsData.DataEntity.ListEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.find_good_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.find_good_des)).setText(item.getDes());
        // The picture is requested on every bind, so a recycled row takes on this item's image.
        ImageLoaderHelper.getInstance().displayCommodityImage(item.getPic_url(),
                (ImageView) convertView.findViewById(R.id.find_good_iv), 0);
        return convertView;
    }
}
