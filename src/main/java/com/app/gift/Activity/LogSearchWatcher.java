/*
 * Text watcher that filters the log again each time the search box's text has finished changing.
 */
package com.app.gift.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框内容变化时按新的关键字过滤日志
 */
class LogSearchWatcher implements TextWatcher {
    final LogActivity activity;

    LogSearchWatcher(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs after every edit, including deletions, so clearing the box also
        // triggers a filter.
        activity.filterLog();
    }
}
