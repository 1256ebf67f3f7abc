/*
 * Handles a tap on one home banner by switching on the entry's target_type string and opening the
 * matching screen with its target_url.
 */
package com.app.gift.adapter;

import android.content.Intent;
import android.view.View;

import com.app.gift.Activity.AdActivity;
import com.app.gift.Activity.CommodityDetailActivity;
import com.app.gift.Activity.StrategyDetailActivity;
import com.app.gift.util.LogUtil;

class IndexBannerItemListener implements View.OnClickListener {
    final IndexBannerAdapter adapter;
    final int position;
    IndexBannerItemListener(IndexBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String targetType = adapter.data.get(position).getTarget_type();
        // A null target_type would throw NullPointerException here. The value "3" does nothing,
        // and neither does any value not listed.
        switch (targetType) {
            case "1":
                //打开商品详情
                String id = adapter.data.get(position).getTarget_url();
                LogUtil.logInfo("IndexBannerAdapter", "类型为1:" + id);
                // Type "1" treats target_url as a commodity id and passes an empty title.
                CommodityDetailActivity.start(adapter.context, "", id);
                break;
            case "2":
                //打开攻略详情
                String url = adapter.data.get(position).getTarget_url();
                LogUtil.logInfo("IndexBannerAdapter", "类型为2:" + url);
                StrategyDetailActivity.startWithUrl(adapter.context, "", url);
                break;
            case "3":
                break;
            case "4":
                //打开广告
                String urlPath = adapter.data.get(position).getTarget_url();
                Intent aIntent = new Intent(adapter.context, AdActivity.class);
                aIntent.putExtra("id", urlPath);
                aIntent.putExtra("title", adapter.data.get(position).getTitle());
                adapter.context.startActivity(aIntent);
                break;
        }
    }
}
