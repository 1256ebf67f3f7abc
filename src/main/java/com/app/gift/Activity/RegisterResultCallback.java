/*
 * Handles the server reply to a registration for RegisterActivity. The body is first read as
 * UserRegisterData. Status 100 saves the user data, shows a success toast, records "local" as the
 * login_type preference and closes the screen; any other status shows the server message.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.SecurityCode;
import com.app.gift.Entity.UserRegisterData;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class RegisterResultCallback implements LoadServiceCallback {
    final RegisterActivity activity;
    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.error_msg);
        } else {
            UserRegisterData registerData = JsonUtil.fromJson(UserRegisterData.class, content);
            // When the body does not map to UserRegisterData, it is parsed again as SecurityCode
            // so the server's message can still be shown. If that parse also fails, the generic
            // error appears.
            if (registerData == null) {
                SecurityCode securityCode = JsonUtil.fromJson(SecurityCode.class, content);
                if (securityCode == null) {
                    ToastUtil.showToast(R.string.error_msg);
                } else {
                    ToastUtil.showToast(securityCode.getMsg());
                }
            } else {
                switch (registerData.getStatus()) {
                    case 100:
                        UserUtil.saveRegisterData(registerData.getData());
                        // The success toast uses fixed text rather than the server's message.
                        ToastUtil.showToast("注册成功");
                        PrefUtil.putString("login_type", "local");
                        activity.finish();
                        break;
                    default:
                        ToastUtil.showToast(registerData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "error :" + error + "response:" + content);
        ToastUtil.showToast(R.string.network_error);
        ToastUtil.showToast("error :" + error + "response:" + content);
    }
}
