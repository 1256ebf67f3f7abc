package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import com.app.gift.util.LogUtil;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * 加载参数时候的回调
 */

class LoadParamsResponseHandler extends TextHttpResponseHandler{
    final LoadServiceHelper helper;
    final LoadServiceCallback callback;

    LoadParamsResponseHandler(LoadServiceHelper helper, final LoadServiceCallback callback){
        super();
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * Handles responses to POST requests that carry parameters.
     */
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
        // Same handling as LoadDataResponseHandler; content may hold the error body.
        LogUtil.logInfo("LoadServiceHelper", "onFailure statusCode:"+statusCode+" headers:"+headers);
        if(callback!=null){
            callback.onFailure(error, content);
        }
    }
}
