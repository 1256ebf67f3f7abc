package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

/** Stand-in for the Taobao (Alibaba TAE) SDK's item page service. */
public interface ItemService {
    void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings settings,
                                     long itemId, int itemType, Map<String, String> exParams, TaokeParams taokeParams);
}
