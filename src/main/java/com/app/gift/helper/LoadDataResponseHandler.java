/*
 * Adapts the HTTP library's text response handler to LoadServiceCallback and drops the headers;
 * with a null callback the response is ignored.
 */
package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import com.app.gift.util.LogUtil;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * 加载数据的回调
 */
class LoadDataResponseHandler extends TextHttpResponseHandler {
    final LoadServiceHelper helper;

    final LoadServiceCallback callback;

    LoadDataResponseHandler(LoadServiceHelper helper, final LoadServiceCallback callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        if(callback!=null){
            callback.onSuccess(statusCode, content);
        }
    }
    /**
     * 请求失败处理
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        LogUtil.logInfo("LoadServiceHelper", "onFailure statusCode:"+statusCode+" headers:"+headers);
        if(callback!=null){
            // The argument order changes here, to the error first and the body second, as
            // LoadServiceCallback declares it.
            callback.onFailure(error, content);
        }

    }

}
