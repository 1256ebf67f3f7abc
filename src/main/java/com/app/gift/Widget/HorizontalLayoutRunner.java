/*
 * Runnable that only requests a new layout of the horizontal list when run.
 */
package com.app.gift.Widget;

class HorizontalLayoutRunner implements Runnable {
  final HorizontalListView listView;

  HorizontalLayoutRunner( HorizontalListView listView ) {
    this.listView = listView;
  }

  @Override
  public void run() {
	  listView.requestLayout();
  }
}
