/*
 * Opens a product's outbound link. handleProduct asks the server through
 * ApiHelper.loadGoodsOutbound, parses the reply as GeneralData and starts GoTaoBaoActivity with
 * the link in the url extra. The single instance is created on the first getInstance call and
 * holds no state.
 */
package com.app.gift.helper;

import android.app.Activity;
import android.content.Intent;

import com.app.gift.Activity.GoTaoBaoActivity;
import com.app.gift.Entity.GeneralData;
import com.app.gift.util.JsonUtil;

/**
 * 购买商品:向服务器取商品的外链,在内置网页中打开
 */
public class ProductManager {

    private static ProductManager instance;

    public static ProductManager getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new ProductManager();
        }
        return instance;
    }

    public void handleProduct(final Activity activity, String productId) {
        ApiHelper.loadGoodsOutbound(activity, productId, new LoadServiceCallback() {
            @Override
            public void onSuccess(int statusCode, String content) {
                GeneralData data = JsonUtil.fromJson(GeneralData.class, content);
                // Only status 100 with a non-empty link opens the page; a null parse result, any
                // other status or empty data does nothing.
                if (data != null && data.getStatus() == 100 && data.getData() != null && data.getData().length() > 0) {
                    Intent intent = new Intent(activity, GoTaoBaoActivity.class);
                    intent.putExtra("url", data.getData());
                    activity.startActivity(intent);
                }
            }

            // A failed request opens nothing.
            @Override
            public void onFailure(Throwable error, String content) {
            }
        });
    }
}
