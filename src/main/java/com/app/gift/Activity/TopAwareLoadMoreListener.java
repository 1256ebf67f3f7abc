package com.app.gift.Activity;

import android.widget.AbsListView;

import com.app.gift.Widget.PullRefreshListView;

/**
 * Same 3-row load-more rule as LoadMoreScrollListener, plus a check on the first visible row that
 * has no effect.
 */
class TopAwareLoadMoreListener implements AbsListView.OnScrollListener {
    final BaseActivity activity;
    final PullRefreshListView listView;

    TopAwareLoadMoreListener(BaseActivity activity, PullRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The load-more call is skipped when every item is already on screen.
        if (view.getCount() > view.getChildCount()) {
            if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                this.listView.startLoadMore();
            }
        }
        if (view.getFirstVisiblePosition() < 2) {

        }
    }
}
