/*
 * Completes a WeChat share once the image download reports back. On success it loads the cached
 * JPEG named after the image, scales and crops it with an argument of 200, recompresses it to JPEG
 * bytes and decodes those bytes into ShareDialog.shareBitmap. If the file cannot be decoded, it
 * falls back to the app icon. It then shares to a WeChat chat or to the timeline and hides the
 * progress bar. On failure it shows a toast and hides the progress bar.
 */
package com.app.gift.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.gift.Entity.ShareOption;
import com.app.gift.R;
import com.app.gift.helper.DownloadListener;
import com.app.gift.settings.StoragePaths;
import com.app.gift.util.BitmapUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;

class ShareImageCallback implements DownloadListener {

    final ShareDialog shareDialog;
    final String imageName;
    final ShareOption shareOption;

    ShareImageCallback(ShareDialog shareDialog, String imageName, ShareOption shareOption) {
        this.shareDialog = shareDialog;
        this.imageName = imageName;
        this.shareOption = shareOption;
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("获取分享数据失败.");
        shareDialog.activity.showProgressBar(false);
    }

    @Override
    public void onSuccess(String path) {
        LogUtil.logInfo(shareDialog.TAG, "下载成功");
        // Reads CACHE_DIR + imageName + ".jpg" rather than the reported path; for example the name
        // rose gives the file Gift/Cache/rose.jpg under external storage.
        Bitmap bitmap = BitmapUtil.loadBitmapFromFile(StoragePaths.CACHE_DIR + imageName + ".jpg");
        if (bitmap != null) {
            byte[] bytes = BitmapUtil.bitmapToJpegBytes(BitmapUtil.zoomAndCropBitmap(bitmap, 200), false);
            // Logs the size in whole kilobytes using integer division, so 30000 bytes logs 29.
            LogUtil.logInfo(shareDialog.TAG, "bytes:" + bytes.length / 1024);
            shareDialog.shareBitmap = BitmapUtil.decodeBitmapFromBytes(bytes);
        } else {
            shareDialog.shareBitmap = BitmapFactory.decodeResource(shareDialog.activity.getResources(), R.drawable.app_icon);
        }

        switch (shareOption.getShareType()) {
            case WECHAT:
                // The image name doubles as the share title.
                shareDialog.wechatShare.shareToSession(imageName, shareDialog.description, shareDialog.shareBitmap, shareDialog.targetUrl);
                shareDialog.activity.showProgressBar(false);
                break;
            case WECHAT_CIRCLE:
                shareDialog.wechatShare.shareToTimeline(imageName, shareDialog.description, shareDialog.shareBitmap, shareDialog.targetUrl);
                shareDialog.activity.showProgressBar(false);
                break;
        }
    }
}
