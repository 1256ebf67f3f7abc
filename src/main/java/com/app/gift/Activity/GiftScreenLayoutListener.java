/*
 * Waits for the first global layout of GiftScreenActivity's list view, then posts a
 * GiftScreenInitRunnable on the activity's handler to run 300 ms later and removes itself from the
 * view tree observer.
 */
package com.app.gift.Activity;

import android.view.ViewTreeObserver;

class GiftScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GiftScreenActivity activity;

    GiftScreenLayoutListener(GiftScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.handler.postDelayed(new GiftScreenInitRunnable(this), 300);
        // 防止没一次出现布局改变都重新设置
        activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
