package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

/** Stand-in for the Taobao (Alibaba TAE) SDK's trade callback. */
public interface TradeProcessCallback {
    void onPaySuccess(TradeResult result);

    void onFailure(int code, String message);
}
