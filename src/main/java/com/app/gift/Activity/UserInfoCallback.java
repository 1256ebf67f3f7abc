/*
 * Handles the user-info reply for BindPhoneActivity: on status 100 it saves the returned user data
 * through UserUtil and finishes the screen. Every path ends by hiding the progress overlay:
 * success, an error status, an empty or unparsable body, and network failure.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.UserInfo;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class UserInfoCallback implements LoadServiceCallback {
    final BindPhoneActivity activity;

    UserInfoCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.hint14);
            activity.showProgressBar(false);
            return;
        }
        UserInfo data = JsonUtil.fromJson(UserInfo.class, response);
        // An unparsable body closes the overlay without any message.
        if (data == null) {
            activity.showProgressBar(false);
            return;
        }
        switch (data.getStatus()) {
            case 100:

                UserUtil.saveUserInfo(data.getData());
                activity.showProgressBar(false);
                activity.finish();
                break;
            default:
                ToastUtil.showToast(data.getMsg());
                activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A network failure shows a fixed message instead of the server's text.
        ToastUtil.showToast("更新用户信息失败!");
        activity.showProgressBar(false);
    }
}
