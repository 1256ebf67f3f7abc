/*
 * Click handler that closes the ConfirmDialog it was built with, through that dialog's
 * null-checked dismiss.
 */
package com.app.gift.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    DismissClickListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
