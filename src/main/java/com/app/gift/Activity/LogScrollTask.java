/*
 * Runnable that scrolls the LogActivity's ScrollView to its bottom; it touches a view, so it must
 * run on the UI thread.
 */
package com.app.gift.Activity;

import android.widget.ScrollView;

class LogScrollTask implements Runnable {

    final LogActivity activity;

    LogScrollTask(LogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
