/*
 * Receives the Taobao sign-in result for LoginActivity. Failure is only logged. Success passes the
 * session user's id and nick to the server as a "taobao" login, and TaobaoLoginResultCallback
 * handles the reply.
 */
package com.app.gift.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

import com.app.gift.helper.ApiHelper;
import com.app.gift.util.LogUtil;

class TaobaoLoginCallback implements LoginCallback {

    final LoginActivity activity;

    TaobaoLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.logInfo(activity.TAG, "授权取消" + code + msg);
    }

    @Override
    public void onSuccess(Session session) {
        LogUtil.logInfo(activity.TAG, "授权成功: id:" + session.getUserId() + "----nick:" + session.getUser());
        User user = session.getUser();
        ApiHelper.taobaoLogin(activity, "taobao", user.id, user.nick, new TaobaoLoginResultCallback(this));
    }
}
