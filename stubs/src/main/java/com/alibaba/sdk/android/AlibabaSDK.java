package com.alibaba.sdk.android;

import android.app.Activity;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

/**
 * Stand-in for the Taobao (Alibaba TAE) SDK: sign-in and trade services, not served by any
 * registry. Login answers as after the user agreed, with a Taobao user id and nick. The item page
 * never pays: it answers unpaid unless a test itself sets {@link #paid}. The last item shown is
 * kept in {@link #lastItemId}.
 */
public final class AlibabaSDK {

    /** Only a test may set this; the stand-in answers unpaid otherwise. */
    public static boolean paid = false;
    public static long lastItemId = -1;

    private AlibabaSDK() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        if (type == LoginService.class) {
            return (T) new LoginService() {
                @Override
                public void showLogin(Activity activity, LoginCallback callback) {
                    User user = new User();
                    user.id = "tb-user-1";
                    user.nick = "淘宝用户";
                    // Answers at once with a fixed user, while the Taobao SDK first shows its
                    // sign-in page.
                    callback.onSuccess(new Session(user));
                }
            };
        }
        if (type == ItemService.class) {
            return (T) new ItemService() {
                @Override
                public void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings settings,
                                                        long itemId, int itemType, Map<String, String> exParams, TaokeParams taokeParams) {
                    lastItemId = itemId;
                    if (paid) {
                        callback.onPaySuccess(new TradeResult());
                    } else {
                        callback.onFailure(-1, "unpaid");
                    }
                }
            };
        }
        return null;
    }
}
