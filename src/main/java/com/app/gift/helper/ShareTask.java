/*
 * Runnable that sends one prepared Bundle through the owner's Tencent instance, to Qzone for QZONE
 * and to QQ otherwise, reporting to the owner's shared listener.
 */
package com.app.gift.helper;

import android.os.Bundle;

/**
 *         分享任务
 */

class ShareTask implements Runnable {
    ShareTarget target;
    Bundle params;
    QqShare owner;
    ShareTask(QqShare owner,ShareTarget target,Bundle params) {
        this.target=target;
        this.params=params;
        this.owner=owner;
    }
    @Override
    public void run() {
        if(target==ShareTarget.QZONE) {
            owner.tencentApi.shareToQzone(owner.activity, params, owner.shareListener);
        } else {
            owner.tencentApi.shareToQQ(owner.activity, params, owner.shareListener);
        }
    }
}
