/*
 * Records the pull-to-refresh header content's height once it has been laid out, then unregisters
 * itself so the reading happens a single time.
 */
package com.app.gift.Widget;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PullRefreshListView pullListView;

  HeaderLayoutListener( PullRefreshListView pullListView ) {
    this.pullListView = pullListView;
  }

  @Override
  public void onGlobalLayout() {
    pullListView.mHeaderViewHeight = pullListView.mHeaderViewContent.getHeight();
    pullListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
