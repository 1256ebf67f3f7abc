/*
 * Builds QQ share requests and sends them on a background thread. shareToQq and shareToQzone first
 * check isSupportSSOLogin and show a toast when it fails. Otherwise share fills a Bundle with
 * title, target URL, summary and image, and startShare hands it to a ShareTask. The task reads
 * tencentApi, activity and shareListener from this object. ShareListener logs the result under the
 * tag field.
 */
package com.app.gift.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.gift.util.ToastUtil;

import java.util.ArrayList;

/**
 *         <p>腾讯分享相关接口
 */

public class QqShare {
    Activity activity;
    final String tag = UnusedPlaceholder.class.getClass().getSimpleName();
    com.tencent.tauth.Tencent tencentApi;
    /**
     * One listener serves every request from this instance, and share results only reach the log.
     */
    com.tencent.tauth.IUiListener shareListener = new ShareListener(this);
    public QqShare(Activity context) {
        this.activity = context;
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    private void startShare(Bundle params, ShareTarget target) {
        ShareTask task = new ShareTask(this, target, params);
        // Each call starts a new thread, and nothing waits on it or keeps a reference to it.
        new Thread(task).start();
    }

    private void share(ShareTarget target, String title, String content,
                       String imgUrl, String targetUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            // A null or empty imgUrl is replaced with a fixed launcher-icon image, so both targets
            // always receive an image value.
            imgUrl = "http://www.gift-app.example/static/images/ic_launcher.png";
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> list = new ArrayList<>();
        // Qzone takes the image as a string list under imageUrl, while the QQ branch stores one
        // plain string under the same key.
        if (target == ShareTarget.QZONE) {
            list.add(imgUrl);
            params.putString("summary", content);
            // 设置图片url
            params.putStringArrayList("imageUrl", list);
        } else if (target == ShareTarget.QQ_FIREND) {
            params.putString("summary", content);
            params.putString("imageUrl", imgUrl);
        }
        startShare(params, target);
    }

    public void shareToQq(String title, String content, String imgUrl, String targetUrl) {
        if (tencentApi.isSupportSSOLogin(activity)) {
            share(ShareTarget.QQ_FIREND, title, content, imgUrl, targetUrl);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    public void shareToQzone(String title, String content, String imgUrl,
                             String targetUrl) {
        if (tencentApi.isSupportSSOLogin(activity)) {
            share(ShareTarget.QZONE, title, content, imgUrl, targetUrl);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }
}
