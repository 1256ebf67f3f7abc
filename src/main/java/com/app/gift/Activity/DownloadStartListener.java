/*
 * Closes its ConfirmDialog, then shows the progress bar and calls checkUpgrade on the
 * SettingActivity, without checking the network type first.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.dialog.ConfirmDialog;

class DownloadStartListener implements View.OnClickListener {
    final SettingActivity activity;
    final ConfirmDialog dialog;

    DownloadStartListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showProgressBar(true);
        activity.checkUpgrade();
    }
}
