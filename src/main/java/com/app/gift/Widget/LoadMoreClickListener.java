/*
 * Click listener that starts the pull-refresh list's load-more when the attached view is clicked.
 */
package com.app.gift.Widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
  final PullRefreshListView pullListView;

  LoadMoreClickListener( PullRefreshListView pullListView ) {
    this.pullListView = pullListView;
  }

  @Override
  public void onClick(View v) {
    pullListView.startLoadMore();
  }
}
