/*
 * Update callback for SettingActivity: it hides the progress bar, then either shows a failure
 * toast or hands the downloaded apk to updateHelper for installing.
 */
package com.app.gift.Activity;

import com.app.gift.R;
import com.app.gift.helper.UpdateCallback;
import com.app.gift.util.ToastUtil;

/**
 * 新版本 apk 下载结束:失败时提示,成功时交给系统安装
 */
class UpgradeCallback extends UpdateCallback {
    final SettingActivity activity;

    UpgradeCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionStatus(int currentVersion, int serverVersion, boolean isForceUpdate) {
        activity.showProgressBar(false);
        // A server version of -1 is the failure value here; any other value goes on to install.
        if (serverVersion == -1) {
            ToastUtil.showToast(R.string.loading_fail);
        } else {
            activity.updateHelper.installApk();
        }
    }
}
