/*
 * Opens an item's detail page through the Alibaba trade SDK with affiliate parameters, skipping
 * items whose id is -1. Any failure, such as a non-numeric id or site or a context that is not an
 * Activity, is swallowed, so nothing opens and nothing is reported.
 */
package com.app.gift.util;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.app.gift.Entity.CommodityInfo;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

public class CommodityDetailShowUtil {
    /**
     * 显示商品详情
     */
    public static void showCommodityDetail(Context context, CommodityInfo goods) {
        try {
            String numIID = goods.getNum_iid();

            if (!numIID.equals("-1")) {
                TaeWebViewUiSettings taeSettings = new TaeWebViewUiSettings();

                String defaultTitle = "商品详情";
                taeSettings.title = defaultTitle;
                //设置taokeParams详细参数
                TaokeParams taokeParams = new TaokeParams();
                taokeParams.pid = "YOUR_TAOKE_PID";
                taokeParams.unionId = "null";
                ItemService itemService = AlibabaSDK
                        .getService(ItemService.class);

                // The item id must fit a long and the site an int; getItemDetailViewType(3) below
                // yields the baichuanH5 view type, and trade results go to CommodityTradeCallback.
                long itemId = Long.parseLong(numIID);
                int siteId = Integer.parseInt(goods.getSite());

                // 通过itemId，siteId展示商品详情
                itemService.showTaokeItemDetailByItemId((Activity) context,
                        new CommodityTradeCallback(),
                        taeSettings,
                        itemId,
                        siteId,
                        ItemDetailViewType.getItemDetailViewType(3),
                        taokeParams);
            }

        } catch (Exception e) {

        }
    }
}
