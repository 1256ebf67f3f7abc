package com.app.gift.util;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.HashMap;

public class WebUtil
{
    /**
     * 在默认UA后追加本应用的UA
     * 
     * @param ctx
     * @param webSettings
     */
    public static void setUserAgent(Context ctx, WebSettings webSettings)
    {
        String ua = NetworkUtil.getUserAgent(ctx);

        // Appends to the current UA, so calling this twice on the same settings duplicates the
        // suffix.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";"
                + ua);

    }

    /**
     * 添加设备UA头
     */
    public static HashMap<String, String> getDeviceHeaders(Context ctx)
    {

        HashMap<String, String> headers = new HashMap<String, String>();

        // This device id comes from CommonUtil.getDeviceId, not from the TelephonyManager id that
        // NetworkUtil uses.
        headers.put("device_id", CommonUtil.getDeviceId(ctx));

        return headers;
    }
}
