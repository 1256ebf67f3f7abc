/*
 * Scroll listener that calls startLoadMore on the PullRefreshListView once the last visible row is
 * within three rows of the end.
 */
package com.app.gift.Activity;

import android.widget.AbsListView;

import com.app.gift.Widget.PullRefreshListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final BaseActivity activity;
    final PullRefreshListView listView;

    LoadMoreScrollListener(BaseActivity activity, PullRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Lists whose rows all fit on screen never trigger. With 20 items, loading starts once
        // position 17 is visible and repeats on each scroll event after that.
        if (view.getCount() > view.getChildCount()) {
            if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                this.listView.startLoadMore();
            }
        }
    }
}
