/*
 * Triggers load-more on a PullRefreshListView when its last visible row comes within
 * preloadThreshold rows of the end.
 */
package com.app.gift.fragment;

import android.widget.AbsListView;

import com.app.gift.Widget.PullRefreshListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final BaseFragment fragment;
    final int preloadThreshold;
    final PullRefreshListView listView;

    LoadMoreScrollListener(BaseFragment fragment, int preloadThreshold, PullRefreshListView listView) {
        this.fragment = fragment;
        this.preloadThreshold = preloadThreshold;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    /**
     * 列表可滚动且接近底部时开始加载更多
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Checked only when the adapter has more items than child views on screen; with 20 items
        // and threshold 3, a last visible position of 17 or more starts load-more on every scroll
        // callback while that holds.
        int count = view.getCount();
        int childCount = view.getChildCount();
        if(count>childCount){
            int lastVisibleItem = view.getLastVisiblePosition();
            if(lastVisibleItem >= count - preloadThreshold){
                listView.startLoadMore();
            }
        }
    }

}
