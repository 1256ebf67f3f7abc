package com.app.gift.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.sdk.openapi.SendAuth;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.app.gift.R;
import com.app.gift.util.BrushSimulatorUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class LoginWebViewClient extends WebViewClient {

    final LoginActivity activity;

    LoginWebViewClient(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.logInfo(activity.TAG, "url:" + url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtil.logInfo(activity.TAG, "error:" + error);
        // Cancelling the handler stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logInfo(activity.TAG, "url:" + url);
        // Returning true tells the WebView the app has handled the URL, so the WebView does not
        // load it itself.
        boolean result = true;
        if (url.equals("http://protocol//register")) {
            LogUtil.logInfo(activity.TAG, "注册");
            //启动注册用户界面 Register
            Intent intent = new Intent(activity, RegisterActivity.class);
            activity.startActivity(intent);
            // Register replaces the login screen, while forgot-password below leaves the login
            // screen on the back stack.
            activity.finish();
        } else if (url.equals("http://protocol//forget")) {
            LogUtil.logInfo(activity.TAG, "忘记密码");
            //启动找回密码界面 Forget
            Intent intent = new Intent(activity, ForgetActivity.class);
            activity.startActivity(intent);
        } else if (url.equals("http://protocol//thirdwx")) {
            LogUtil.logInfo(activity.TAG, "微信登录");

            // Both checks must pass; otherwise the only result is a not-installed toast.
            if (activity.mIWXAPI.isWXAppInstalled() && activity.mIWXAPI.isWXAppSupportAPI()) {
                // On an emulator, sign-in is refused with a prompt, and the URL is still reported
                // as handled.
                if (BrushSimulatorUtil.isSimulator()) {
                    activity.showProgressBar(false);
                    ToastUtil.showToast(R.string.simultor_prompt);
                    return true;
                }
                LogUtil.logInfo(activity.TAG, "weixin app!!!");
                //微信native SDK 登录
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                activity.mIWXAPI.sendReq(req);

            } else {
                ToastUtil.showToast("未安装微信应用");
            }
        } else if (url.equals("http://protocol//thirdqq")) {
            LogUtil.logInfo(activity.TAG, "QQ登录");
            //QQ登录
            if (activity.mTencent.isSupportSSOLogin(activity)) {
                if (BrushSimulatorUtil.isSimulator()) {
                    activity.showProgressBar(false);
                    ToastUtil.showToast(R.string.simultor_prompt);
                    return true;
                }
                activity.loginQQ();
            } else {
                ToastUtil.showToast("未安装QQ应用");
            }
        } else if (url.equals("http://protocol//thirdtaobao")) {
            LogUtil.logInfo(activity.TAG, "淘宝登录");
            if (BrushSimulatorUtil.isSimulator()) {
                activity.showProgressBar(false);
                ToastUtil.showToast(R.string.simultor_prompt);
            } else {
                activity.taoBaoLogin();
            }
        } else if (url.startsWith("http://protocol//")) {
            if (BrushSimulatorUtil.isSimulator()) {
                activity.showProgressBar(false);
                ToastUtil.showToast(R.string.simultor_prompt);
            } else {
                LogUtil.logInfo(activity.TAG, "login url:" + url);
                String decodeStr = null;
                try {
                    decodeStr = URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LogUtil.logInfo(activity.TAG, "param:" + decodeStr);
                activity.saveLocalAccountData(decodeStr);
            }
        } else {
            // Only URLs without the protocol prefix reach the default handling, and its result is
            // returned unchanged.
            result = super.shouldOverrideUrlLoading(view, url);
        }
        return result;
    }
}
