package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK (sign-in and share service, not served by any registry). Login
 * answers as the QQ client does once the user has agreed: an access token and an openid for this
 * app id. Shares are kept in {@link #lastShare} for a run or a test to read.
 */
public class Tencent {

    /** The last share request: the Bundle the app sent, plus "target" = "qq" or "qzone". */
    public static Bundle lastShare;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSupportSSOLogin(Activity activity) {
        // Always true here, while the QQ SDK checks for the QQ client.
        return true;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            JSONObject result = new JSONObject();
            result.put("access_token", "qq-token-" + appId);
            result.put("openid", "qq-openid-" + Integer.toHexString(appId.hashCode()));
            // Answers at once, with no sign-in screen shown.
            listener.onComplete(result);
        } catch (JSONException e) {
            listener.onError(new UiError());
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    private void share(String target, Bundle params, IUiListener listener) {
        lastShare = new Bundle(params);
        lastShare.putString("target", target);
        listener.onComplete(new JSONObject());
    }
}
