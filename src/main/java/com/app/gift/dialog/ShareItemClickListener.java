/*
 * Handles a tap on one share option: it looks the option up by grid position, starts the share,
 * and then cancels the dialog. WeChat friend and timeline targets turn on the activity's progress
 * bar and go through fetchAndShare, so those shares finish later in ShareImageCallback after the
 * download. QQ and QQ zone shares start at once and pass the image URL and the link to QqShare.
 * The dialog is cancelled right after every tap, even while a WeChat download is still running.
 */
package com.app.gift.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.app.gift.Entity.ShareOption;

/**
 * 分享Dialog的点击事件
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialog shareDialog;

    ShareItemClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the grid's adapter displays, so it is in range for any
        // tapped item.
        ShareOption option = shareDialog.shareOptions.get(position);
        if (shareDialog.isFromUrl) {
            if (option.getShareType() == ShareOption.ShareType.WECHAT
                    || option.getShareType() == ShareOption.ShareType.WECHAT_CIRCLE) {
                // WeChat targets download the image first, and the share itself happens in
                // ShareImageCallback, which also hides the progress bar.
                shareDialog.activity.showProgressBar(true);
                shareDialog.fetchAndShare(shareDialog.imageUrl, shareDialog.title, option);
            } else {
                switch (option.getShareType()) {
                    case WECHAT:
                        shareDialog.wechatShare.shareToSession(shareDialog.title, shareDialog.description,
                                shareDialog.thumbnail, shareDialog.targetUrl);
                        break;
                    case WECHAT_CIRCLE:
                        shareDialog.wechatShare.shareToTimeline(shareDialog.title, shareDialog.description,
                                shareDialog.thumbnail, shareDialog.targetUrl);
                        break;
                    // QQ targets take the image as a URL string, unlike the WeChat path, which
                    // needs a bitmap.
                    case QQ:
                        shareDialog.qqShare.shareToQq(shareDialog.title, shareDialog.description,
                                shareDialog.imageUrl, shareDialog.targetUrl);
                        break;
                    case QZONE:
                        shareDialog.qqShare.shareToQzone(shareDialog.title, shareDialog.description,
                                shareDialog.imageUrl, shareDialog.targetUrl);
                        break;
                }
            }
        } else {
            // Same routing as the branch above: WeChat types download first, and the other types
            // share directly.
            if (option.getShareType() == ShareOption.ShareType.WECHAT
                    || option.getShareType() == ShareOption.ShareType.WECHAT_CIRCLE) {
                shareDialog.activity.showProgressBar(true);
                shareDialog.fetchAndShare(shareDialog.imageUrl, shareDialog.title, option);
            } else {
                switch (option.getShareType()) {
                    case WECHAT:
                        shareDialog.wechatShare.shareToSession(shareDialog.title, shareDialog.description,
                                shareDialog.thumbnail, shareDialog.targetUrl);
                        break;
                    case WECHAT_CIRCLE:
                        shareDialog.wechatShare.shareToTimeline(shareDialog.title, shareDialog.description,
                                shareDialog.thumbnail, shareDialog.targetUrl);
                        break;
                    case QQ:
                        shareDialog.qqShare.shareToQq(shareDialog.title, shareDialog.description,
                                shareDialog.imageUrl, shareDialog.targetUrl);
                        break;
                    case QZONE:
                        shareDialog.qqShare.shareToQzone(shareDialog.title, shareDialog.description,
                                shareDialog.imageUrl, shareDialog.targetUrl);
                        break;
                }
            }
        }
        // Cancelling the dialog does not stop a pending download; its callback still shares using
        // the ShareDialog fields and then hides the progress bar.
        shareDialog.dialog.cancel();
    }
}
