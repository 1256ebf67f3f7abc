package com.app.gift.helper;

import a.a.a.a.e_2;

import com.app.gift.util.LogUtil;
import com.b.a.a.af;

/**
 * 加载参数时候的回调
 */

class LoadParamsResponseHandler extends af{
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
    public void a(int statusCode, e_2[] headers, String content) {
        if(callback!=null){
            callback.onSuccess(statusCode, content);
        }
    }

    /**
     * 请求失败处理
     */
    @Override
    public void a(int statusCode, e_2[] headers, String content, Throwable error) {
        // Same handling as LoadDataResponseHandler; content may hold the error body.
        LogUtil.logInfo("LoadServiceHelper", "onFailure statusCode:"+statusCode+" headers:"+headers);
        if(callback!=null){
            callback.onFailure(error, content);
        }
    }
}
