/*
 * Handles the reply to the phone-binding request. On status 100 it toasts the server message and
 * calls checkBindState; every other outcome, including network failure, shows a toast and hides
 * the progress overlay.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class BindPhoneResultCallback implements LoadServiceCallback {
    final BindPhoneActivity activity;

    BindPhoneResultCallback(BindPhoneActivity activity) {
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
        GeneralData data = JsonUtil.fromJson(GeneralData.class, response);
        // A body that does not parse as GeneralData gets a fixed failure message instead of the
        // generic hint.
        if (data == null) {
            ToastUtil.showToast("绑定失败,请稍后重试");
            activity.showProgressBar(false);
            return;
        }
        switch (data.getStatus()) {
            case 100:
                ToastUtil.showToast(data.getMsg());
                // Progress is not hidden on this path, so the overlay stays until later code hides
                // it.
                activity.checkBindState();
                break;
            default:
                ToastUtil.showToast(data.getMsg());
                activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.logInfo(activity.TAG, "error :" + error + "response:" + content);
        ToastUtil.showToast(R.string.hint9);
        activity.showProgressBar(false);
    }

}
