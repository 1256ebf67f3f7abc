/*
 * Click handler for the share dialog's cancel icon; it cancels ShareDialog's package-private
 * Dialog field directly.
 */
package com.app.gift.dialog;

import android.view.View;

/**
 * 分享Dialog的取消事件
 */
class ShareCancelClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    ShareCancelClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        shareDialog.dialog.cancel();
    }
}
