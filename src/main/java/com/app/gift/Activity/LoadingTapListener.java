package com.app.gift.Activity;

import android.view.View;

/**
 * Attached for cancelable loading; the tap is consumed and nothing else happens.
 */
class LoadingTapListener implements View.OnClickListener {
    final BaseActivity activity;

    LoadingTapListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
