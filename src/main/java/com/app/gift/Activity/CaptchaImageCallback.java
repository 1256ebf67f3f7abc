/*
 * Handles the downloaded captcha image for the feedback screen, which CaptchaRequestCallback
 * started along with the server message it had already parsed. If the file decodes, the code
 * layout and image are shown, the progress bar is hidden and that earlier message is toasted. Two
 * specific messages also clear input fields. A failed download or an unreadable file ends with a
 * toast and the progress bar hidden.
 */
package com.app.gift.Activity;

import android.graphics.Bitmap;
import android.view.View;

import com.app.gift.Entity.GeneralData;
import com.app.gift.helper.DownloadListener;
import com.app.gift.util.BitmapUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class CaptchaImageCallback implements DownloadListener {

    final CaptchaRequestCallback parent;
    /**
     * The parsed reply to the captcha request; its message is shown only after the image arrives.
     */
    final GeneralData data;

    CaptchaImageCallback(CaptchaRequestCallback parent, GeneralData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onSuccess(String path) {
        Bitmap bitmap = BitmapUtil.loadBitmapFromFile(path);
        LogUtil.logInfo(parent.activity.TAG, "newpath:"+path);
        if (bitmap == null) {
            // If decoding fails, the progress bar is hidden and the code layout stays hidden.
            ToastUtil.showToast("获取验证码失败");
            parent.activity.showProgressBar(false);
        } else {
            parent.activity.codeLayout.setVisibility(View.VISIBLE);
            parent.activity.showProgressBar(false);
            parent.activity.codeImage.setImageBitmap(bitmap);
            ToastUtil.showToast(data.getMsg());
            // For this message both the content and the code fields are cleared; for the one
            // below, only the code field is cleared.
            if(data.getMsg().equals("感谢您的意见或建议!")){
                parent.activity.contentEdit.setText("");
                parent.activity.codeEdit.setText("");
            }
            if(data.getMsg().equals("验证码错误!")){
                parent.activity.codeEdit.setText("");
            }
        }
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("获取验证码失败");
        parent.activity.showProgressBar(false);
    }
}
