package com.app.gift.helper;

import a.a.a.a.e_2;

import com.app.gift.util.LogUtil;
import com.b.a.a.af;

/**
 * 加载数据的回调
 */
class LoadDataResponseHandler extends af {
    final LoadServiceHelper helper;

    final LoadServiceCallback callback;

    LoadDataResponseHandler(LoadServiceHelper helper, final LoadServiceCallback callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * Success callback; a null callback drops the response silently.
     */
    @Override
    public void a(int status, e_2[] headers, String content) {
        if(callback!=null){
            callback.onSuccess(status, content);
        }
    }
    /**
     * 请求失败处理
     */
    @Override
    public void a(int statusCode, e_2[] headers, String content, Throwable error) {
        // Logs the array reference, not the header contents.
        LogUtil.logInfo("LoadServiceHelper", "onFailure statusCode:"+statusCode+" headers:"+headers);
        if(callback!=null){
            callback.onFailure(error, content);
        }

    }

}
