/*
 * Handles the reply to a request for a security code on the password recovery screen. Status 100
 * toasts the message and starts the activity's countdown timer; any other status only toasts the
 * message.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.SecurityCode;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class SecurityCodeSendCallback implements LoadServiceCallback {
    final ForgetActivity activity;

    SecurityCodeSendCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "获取验证码:" + statusCode + "response:" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.error_server);
            activity.showProgressBar(false);
        } else {
            SecurityCode data = JsonUtil.fromJson(SecurityCode.class, response);
            if (data == null) {
                ToastUtil.showToast(R.string.error_server);
                // This path and both status branches leave the progress bar as it is; only an
                // empty response hides it.
                return;
            }

            switch (data.getStatus()) {
                case 100:
                    //开始倒计时
                    ToastUtil.showToast(data.getMsg());
                    activity.countDownTimer.start();
                    break;
                default:
                    ToastUtil.showToast(data.getMsg());
                    break;
            }
        }

    }

    @Override
    public void onFailure(Throwable error, String response) {
        LogUtil.logInfo(activity.TAG, "error:" + error + "response:" + response);
        // A failure toasts only; the countdown timer is not started.
        ToastUtil.showToast(R.string.no_network_connection);
    }

}
