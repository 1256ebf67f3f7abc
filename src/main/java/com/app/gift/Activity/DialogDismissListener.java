/*
 * Click handler that only closes the ConfirmDialog it was built with and leaves the
 * SettingActivity's state as it is.
 */
package com.app.gift.Activity;

import android.view.View;

import com.app.gift.dialog.ConfirmDialog;

class DialogDismissListener implements View.OnClickListener{
    final SettingActivity activity;
    final ConfirmDialog dialog;
    DialogDismissListener(SettingActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
