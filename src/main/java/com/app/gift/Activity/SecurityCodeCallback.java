/*
 * Handles the reply to a verification-code request from RegisterActivity. Status 100 shows the
 * server message and starts the activity's countDownTimer. Any other status shows the message
 * only, and an empty or unparseable body shows the generic error.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.SecurityCode;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class SecurityCodeCallback implements LoadServiceCallback {
    final RegisterActivity activity;
    SecurityCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.error_msg);
            activity.showProgressBar(false);
        } else {
            SecurityCode securityCode = JsonUtil.fromJson(SecurityCode.class, content);
            if (securityCode == null) {
                ToastUtil.showToast(R.string.error_msg);
            } else {
                switch (securityCode.getStatus()) {
                    case 100:
                        ToastUtil.showToast(securityCode.getMsg());
                        // The countdown starts only on status 100.
                        activity.countDownTimer.start();
                        break;
                    default:
                        ToastUtil.showToast(securityCode.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A network failure logs the error and shows the network toast; the countdown is not
        // started.
        LogUtil.logInfo(activity.TAG, "error:" + error + "response:" + content);
        ToastUtil.showToast(R.string.network_error);
    }
}
