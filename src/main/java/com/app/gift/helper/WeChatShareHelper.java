/*
 * Shares a web link to WeChat through the WeChat SDK. The constructor creates and registers one
 * IWXAPI for the activity. Each public share method first checks that WeChat is installed and
 * supports the API, showing a toast otherwise. It then sends a webpage message, built by
 * sendWebpage, to a chat or to the timeline.
 */
package com.app.gift.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 分享到微信的工具类。
 */
public class WeChatShareHelper {

  private final String tag = "WXShareHelper";

  private Activity activity;
  private IWXAPI wxApi;

  public WeChatShareHelper(Activity activity) {
    this.activity = activity;
    wxApi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", false);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * 发送到微信
   *
   * @param type: 0-分享至好友 1-分享朋友圈
   * @param subject   标题
   * @param thumb     消息的缩略图
   * @param shareLink  分享的链接
   */
  private void sendWebpage(int type, String subject, String content, Bitmap thumb, String shareLink) {
    // Records "0" under share_entry before each send.
    PrefUtil.putString("share_entry", "0");
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = shareLink;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = subject;
    msg.setThumbImage(thumb);
    LogUtil.logInfo(tag, "content:" + content);
    msg.description = content;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction id, so two sends in the same
    // millisecond share it.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    // type is passed on as the scene; the public methods supply the SDK's session or timeline
    // constant.
    req.scene = type;
    wxApi.sendReq(req);
  }

  public void shareToSession(String subject, String content, Bitmap thumb, String shareLink) {
    if (!wxApi.isWXAppInstalled() || !wxApi.isWXAppSupportAPI()) {
      LogUtil.logInfo(tag, "未安装微信应用");
      ToastUtil.showToast("未安装微信应用");
      return;
    }
    sendWebpage(SendMessageToWX.Req.WXSceneSession, subject, content, thumb, shareLink);
  }

  public void shareToTimeline(String subject, String content, Bitmap thumb, String shareLink) {
    if (!wxApi.isWXAppInstalled() || !wxApi.isWXAppSupportAPI()) {
      LogUtil.logInfo(tag, "未安装微信应用");
      ToastUtil.showToast("未安装微信应用");
      return;
    }
    int wxSdkVersion = wxApi.getWXAppSupportAPI();
    // Timeline sharing needs a supported API level. Values at or above the first constant, or
    // equal to the second, send the message; any other value shows a toast and sends nothing.
    if (wxSdkVersion >= 0x21020001) {
      sendWebpage(SendMessageToWX.Req.WXSceneTimeline, subject, content, thumb, shareLink);
    } else if (553779201 == wxSdkVersion) {
      sendWebpage(SendMessageToWX.Req.WXSceneTimeline, subject, content, thumb, shareLink);
    } else {
      String msg = "您的微信版本还不支持朋友圈";
      LogUtil.logInfo(tag, msg);
      ToastUtil.showToast(msg);
    }
  }

}
