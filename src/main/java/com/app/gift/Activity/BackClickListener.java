/*
 * Click handler that finishes the BaseActivity it was built with; BaseActivity sets it on the nav
 * bar's back button.
 */
package com.app.gift.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
