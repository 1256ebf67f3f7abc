/*
 * Confirm handler for a ConfirmDialog that closes the dialog first. On Wi-Fi it then shows the
 * progress bar and starts the upgrade check; on any other connection it asks the SettingActivity
 * to show its mobile-data prompt instead.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.dialog.ConfirmDialog;
import com.app.gift.util.CommonUtil;

class DownloadConfirmListener implements View.OnClickListener {
    final SettingActivity activity;
    final ConfirmDialog dialog;

    DownloadConfirmListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (CommonUtil.isWifiConnected(activity)) {
            activity.showProgressBar(true);
            activity.checkUpgrade();
        } else {
            activity.showMobileDataDialog();
        }
    }
}
