/*
 * Handles the reply to ChangeWordActivity's request. Status 100 toasts the server message and
 * finishes the screen; status 2 or 3 clears login data and opens LoginActivity; any other status
 * toasts the message. It never touches a progress overlay.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class ChangeWordCallback implements LoadServiceCallback {
    final ChangeWordActivity activity;

    ChangeWordCallback(ChangeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + response);
        // Empty and unparsable bodies both fall back to the generic hint14 toast and keep the
        // screen open.
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.hint14);
            return;
        }
        GeneralData data = JsonUtil.fromJson(GeneralData.class, response);
        if (data == null) {
            ToastUtil.showToast(R.string.hint14);
            return;
        }
        switch (data.getStatus()) {
            case 100:
                ToastUtil.showToast(data.getMsg());
                activity.finish();
                break;
            case 2:
                UserUtil.clearLoginInfo();
                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);
                // The screen stays open behind LoginActivity; only the success path finishes it.
                break;
            case 3:
                UserUtil.clearLoginInfo();
                Intent i2 = new Intent(activity, LoginActivity.class);
                activity.startActivity(i2);
                break;

            default:
                ToastUtil.showToast(data.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures are only logged; the user sees no toast.
        LogUtil.logInfo(activity.TAG, "error:" + error);
    }
}
