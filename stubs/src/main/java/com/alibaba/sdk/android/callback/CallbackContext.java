package com.alibaba.sdk.android.callback;

import android.content.Intent;

/** Stand-in for the Taobao (Alibaba TAE) SDK's result hand-off; its services answer at once. */
public final class CallbackContext {

    private CallbackContext() {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
