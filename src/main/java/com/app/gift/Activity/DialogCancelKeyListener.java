/*
 * Cancels the dialog on any key event, down or up, and returns false so the key is still passed on
 * for normal handling.
 */
package com.app.gift.Activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogCancelKeyListener implements DialogInterface.OnKeyListener{
    final SettingActivity activity;
    DialogCancelKeyListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        dialogInterface.cancel();
        return false;
    }
}
