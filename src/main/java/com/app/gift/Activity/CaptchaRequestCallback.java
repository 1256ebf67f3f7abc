/*
 * Processes the server reply for the feedback screen and, when the reply carries a captcha URL,
 * starts downloading that image. An empty body or a null parse result toasts a server error. An
 * empty data field means there is no image, so only the message is shown. Otherwise the URL gets
 * device parameters appended, and the download result goes to CaptchaImageCallback, which hides
 * the progress bar.
 */
package com.app.gift.Activity;

import android.text.TextUtils;

import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.FileDownloadHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.DeviceUtil;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class CaptchaRequestCallback implements LoadServiceCallback {

    final FeedBackActivity activity;

    CaptchaRequestCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo(activity.TAG, "statusCode:" + statusCode + "response:" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.error_server);
            activity.showProgressBar(false);
        } else {
            GeneralData data = JsonUtil.fromJson(GeneralData.class, response);
            if (data == null) {
                ToastUtil.showToast(R.string.error_server);
                activity.showProgressBar(false);
            } else if ("".equals(data.getData())) {
                ToastUtil.showToast(data.getMsg());
                if(!data.getMsg().equals("请输入正确的联系方式!")){
                    activity.contentEdit.setText("");
                }
                activity.showProgressBar(false);
            } else {
                String codeUrl = data.getData();
                LogUtil.logInfo(activity.TAG, "code_url:" + codeUrl);
                // Adds a type flag and the encrypted device uid as extra query parameters; the
                // leading '&' expects codeUrl to already contain a query string.
                codeUrl += ("&type=1&uq=" + DeviceUtil.getEncryptedUid(activity));
                // A new millisecond timestamp is stored as verifyCode and passed as
                // downloadRawImage's second argument, so each request uses a fresh value.
                activity.verifyCode = String.valueOf(System.currentTimeMillis());
                FileDownloadHelper.getInstance(activity).downloadRawImage(codeUrl, activity.verifyCode, new CaptchaImageCallback(this, data));
            }
        }
    }


    @Override
    public void onFailure(Throwable error, String response) {
        LogUtil.logInfo(activity.TAG, "error:" + error + "response:" + response);
        ToastUtil.showToast(R.string.no_network_connection);
        activity.showProgressBar(false);
    }
}
