/*
 * Receives trade results from the item detail page opened by CommodityDetailShowUtil, logging the
 * result of a successful payment.
 */
package com.app.gift.util;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

final class CommodityTradeCallback implements TradeProcessCallback {
    @Override
    public void onPaySuccess(TradeResult result) {
        String sb = "describeContents:" + result.describeContents() + "," +
                "paySuccessOrders:" +
                result.paySuccessOrders +
                "," +
                "toString:" +
                result.toString();
        LogUtil.logInfo("CommodityDetailShowUtil", sb);

    }

    /**
     * Failure codes and messages are dropped without logging.
     */
    @Override
    public void onFailure(int code, String message) {
    }

}
