/*
 * Handles the server reply to a Taobao login, reaching LoginActivity through the
 * TaobaoLoginCallback that created it. Status 100 saves the returned user data, shows the server
 * message, records the login_type preference and closes the login screen. Any other status shows
 * the server message, an empty or unparseable body shows the generic error, and a network failure
 * shows the network error. The progress bar is hidden in each case.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.UserRegisterData;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class TaobaoLoginResultCallback implements LoadServiceCallback {

    final TaobaoLoginCallback parent;

    TaobaoLoginResultCallback(TaobaoLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(parent.activity.TAG, "读取成功:" + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.error_msg);
            parent.activity.showProgressBar(false);
        } else {
            UserRegisterData registerData = JsonUtil.fromJson(UserRegisterData.class, content);
            if (registerData == null) {
                ToastUtil.showToast(R.string.error_msg);
                parent.activity.showProgressBar(false);
            } else {
                switch (registerData.getStatus()) {
                    case 100:
                        UserUtil.saveRegisterData(registerData.getData());
                        ToastUtil.showToast(registerData.getMsg());
                        parent.activity.showProgressBar(false);
                        // The stored login_type is "tb", not the "taobao" name sent with the login
                        // request.
                        PrefUtil.putString("login_type", "tb");

                        parent.activity.finish();
                        break;
                    default:
                        ToastUtil.showToast(registerData.getMsg());
                        parent.activity.showProgressBar(false);
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        parent.activity.showProgressBar(false);
        ToastUtil.showToast(R.string.network_error);
    }
}
