/*
 * Handles the reply to verifying a security code on the password recovery screen. Status 100
 * toasts the message and finishes the activity. Any other status toasts the message and keeps the
 * screen open. Every reply and every failure hides the progress bar.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.SecurityCode;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class SecurityCodeVerifyCallback implements LoadServiceCallback {
    final ForgetActivity activity;

    SecurityCodeVerifyCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.error_server);
            activity.showProgressBar(false);
        } else {
            SecurityCode data = JsonUtil.fromJson(SecurityCode.class, response);
            // A null parse result is handled like an empty reply: the progress bar is hidden and a
            // server error is toasted.
            if (data == null) {
                activity.showProgressBar(false);
                ToastUtil.showToast(R.string.error_server);
            } else {
                // Only status 100 counts as verified; both outcomes show the server's own message,
                // so the wording comes from the server.
                switch (data.getStatus()) {
                    case 100:
                        //验证成功，关闭页面
                        ToastUtil.showToast(data.getMsg());
                        activity.showProgressBar(false);
                        activity.finish();
                        break;
                    default:
                        ToastUtil.showToast(data.getMsg());
                        activity.showProgressBar(false);
                        break;
                }
            }
        }
    }


    /**
     * Two toasts are shown here, the second with the raw error and response text, and the progress
     * bar is hidden.
     */
    @Override
    public void onFailure(Throwable error, String response) {
        LogUtil.logInfo(activity.TAG, "error :" + error+"response:"+response);
        ToastUtil.showToast(R.string.no_network_connection);
        ToastUtil.showToast("error :" + error+"response:"+response);
        activity.showProgressBar(false);
    }
}
