/*
 * Receives the QQ SDK sign-in result for LoginActivity. On completion it reads the access token
 * and openid from the response JSON and shows the loading progress bar. It then sends both to the
 * server as a "qq" third-party login, and QqLoginResultCallback handles the reply. Cancel and
 * error are only logged.
 */
package com.app.gift.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.util.LogUtil;

class QqLoginListener implements IUiListener {

    final LoginActivity activity;

    QqLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        LogUtil.logInfo(activity.TAG, "onCancel");
    }

    @Override
    public void onError(UiError error) {
        LogUtil.logInfo(activity.TAG, "onError");
    }

    @Override
    public void onComplete(Object response) {
        LogUtil.logInfo(activity.TAG, "onComplete");
        String accessToken;
        String openID;
        try {
            // The response is cast to JSONObject. If either key is missing, the JSONException
            // skips both the progress bar and the server call.
            accessToken = ((JSONObject) response).getString("access_token");
            openID = ((JSONObject) response).getString("openid");
            activity.showProgressBar(R.string.loading_msg3);
            LogUtil.logInfo(activity.TAG, "openID:" + openID);
            ApiHelper.thirdPartyLogin(activity, "qq", accessToken, openID, new QqLoginResultCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
