/*
 * Handles the server reply to a verification-code request for BindPhoneActivity. It parses the
 * reply as SecurityCode and starts the activity's countdown timer when the status is 100.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.SecurityCode;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class BindPhoneRequestCallback implements LoadServiceCallback {
    final BindPhoneActivity activity;

    BindPhoneRequestCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + response);
        // An empty body is treated as an error: a toast is shown and the progress overlay is
        // hidden.
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.hint14);
            activity.showProgressBar(false);
            return;
        }
        SecurityCode data = JsonUtil.fromJson(SecurityCode.class, response);
        // Unlike the empty case, an unparsable body only shows the toast and leaves the progress
        // overlay as it is.
        if (data == null) {
            ToastUtil.showToast(R.string.hint14);
            return;
        }
        // Case order does not matter in a Java switch; default only takes statuses other than 100,
        // 2 and 3.
        switch (data.getStatus()) {
            case 100:
                ToastUtil.showToast(data.getMsg());
                activity.countDownTimer.start();
                break;
            default:
                ToastUtil.showToast(data.getMsg());
                break;
            case 2:
                // Statuses 2 and 3 clear stored login data and open LoginActivity on top, without
                // finishing this screen.
                UserUtil.clearLoginInfo();
                Intent i2 = new Intent(activity, LoginActivity.class);
                activity.startActivity(i2);

                break;
            case 3:
                UserUtil.clearLoginInfo();
                Intent i3 = new Intent(activity, LoginActivity.class);
                activity.startActivity(i3);

                break;
        }


    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "error:" + error + "response:" + content);
        // A network failure only shows a toast; the progress overlay is left as it is.
        ToastUtil.showToast(R.string.hint9);
    }
}
