/*
 * Receives the outcome of a QQ or Qzone share and only logs it, as cancelled, error or success,
 * under the owning QqShare's tag.
 */
package com.app.gift.helper;

import com.app.gift.util.LogUtil;

class ShareListener implements com.tencent.tauth.IUiListener{
    QqShare owner;
    ShareListener(QqShare owner) {
        this.owner=owner;
    }
    @Override
    public void onCancel() {
        LogUtil.logInfo(owner.tag, "取消分享");
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        // The UiError details are not logged, only a fixed message.
        LogUtil.logInfo(owner.tag, "分享出错");
    }

    @Override
    public void onComplete(Object response) {
        LogUtil.logInfo(owner.tag, "分享成功");
    }
}
