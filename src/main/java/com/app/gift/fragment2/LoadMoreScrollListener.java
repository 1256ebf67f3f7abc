package com.app.gift.fragment2;

import android.widget.AbsListView;

import com.app.gift.Widget.PullRefreshListView;

/**
 * Triggers load-more when the last visible row comes within preloadThreshold rows of the end, but
 * only once the list has more rows than are on screen.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final BaseFragment fragment;
	final int preloadThreshold;
	final PullRefreshListView listView;

	LoadMoreScrollListener(BaseFragment fragment, int preloadThreshold,
			PullRefreshListView listView) {
		this.fragment = fragment;
		this.preloadThreshold = preloadThreshold;
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int count = view.getCount();
		int childCount = view.getChildCount();
		// A list that fits entirely on screen never starts load-more.
		if (count > childCount) {
			int lastVisiblePosition = view.getLastVisiblePosition();
			// Example: with count 20 and preloadThreshold 1, load-more starts once the last visible
			// position is 19 or higher. onScroll fires repeatedly, so callers must guard against
			// starting it twice.
			if (lastVisiblePosition >= view.getCount() - preloadThreshold) {
				listView.startLoadMore();
			}
		}
	}
}
