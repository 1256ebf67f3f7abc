package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the WeChat SDK's API (sign-in and share service, not served by any registry). */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
