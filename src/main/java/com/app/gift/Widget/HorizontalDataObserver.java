/*
 * Reacts to adapter data notifications for the horizontal list by flagging or resetting its state,
 * then forcing a redraw and relayout.
 */
package com.app.gift.Widget;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {
  final HorizontalListView listView;

  HorizontalDataObserver( HorizontalListView listView ) {
    this.listView = listView;
  }

  @Override
  public void onChanged() {
    // Keeps the current children but marks the data as stale for the next layout.
    listView.mDataChanged = true;
    // Cleared so the list may report running low on data again.
    listView.mHasNotifiedRunningLowOnData = false;
    listView.unpressTouchedChild();
    listView.invalidate();
    listView.requestLayout();
  }

  @Override
  public void onInvalidated() {
    listView.mHasNotifiedRunningLowOnData = false;
    listView.unpressTouchedChild();
    listView.reset();
    listView.invalidate();
    listView.requestLayout();
  }
}
