/*
 * Click listener that BaseActivity attaches to its loading overlay in cancelable mode; its onClick
 * does nothing.
 */
package com.app.gift.Activity;

import android.view.View;

class LoadingClickListener implements View.OnClickListener {
    final BaseActivity activity;

    LoadingClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
