package com.app.gift.Activity;

import android.widget.AbsListView;

import com.app.gift.Widget.PullRefreshListView;

/**
 * Asks the list to load more once the last visible row is within preloadThreshold rows of the end.
 */
class ThresholdLoadMoreListener implements AbsListView.OnScrollListener {
    final BaseActivity activity;
    final int preloadThreshold;
    final PullRefreshListView listView;

    ThresholdLoadMoreListener(BaseActivity activity, int preloadThreshold,
            PullRefreshListView listView) {
        this.activity = activity;
        this.preloadThreshold = preloadThreshold;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only fires when the list has more items than visible children, so a list that fits on
        // screen never auto-loads.
        if (view.getCount() > view.getChildCount()) {
            // Example: 20 items and preloadThreshold 4 start loading once row 16 is visible; this
            // can fire on every scroll event.
            if (view.getLastVisiblePosition() >= view.getCount() - this.preloadThreshold) {
                this.listView.startLoadMore();
            }
        }
    }

}
