/*
 * Handles the WeChat token reply for LoginActivity. A body that parses as WeiXinToken records "wx"
 * as the login_type preference and hands the token to initWxLogin for the next sign-in step. A
 * parse failure hides the progress bar and shows the generic error. A network failure hides the
 * progress bar and shows the network error.
 */
package com.app.gift.Activity;

import com.app.gift.Entity.WeiXinToken;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;

class WeixinLoginResultCallback implements LoadServiceCallback {

    final LoginActivity activity;

    WeixinLoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(activity.TAG, "content:" + content);
        // Only null content takes the else branch; an empty string still goes to the parser.
        if (content != null) {
            WeiXinToken weiXinToken = JsonUtil.fromJson(WeiXinToken.class, content);
            if (weiXinToken == null) {
                activity.showProgressBar(false);
                ToastUtil.showToast(R.string.error_msg);
                return;
            }
            LogUtil.logInfo(activity.TAG, "openid:" + weiXinToken.getOpenid());
            PrefUtil.putString("login_type", "wx");
            activity.initWxLogin(weiXinToken);
        } else {
            ToastUtil.showToast(R.string.error_msg);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "content:" + content);
        activity.showProgressBar(false);
        ToastUtil.showToast(R.string.network_error);
    }
}
