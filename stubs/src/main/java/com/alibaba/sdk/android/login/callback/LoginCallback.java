package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.session.model.Session;

/** Stand-in for the Taobao (Alibaba TAE) SDK's login callback. */
public interface LoginCallback {
    void onSuccess(Session session);

    void onFailure(int code, String msg);
}
