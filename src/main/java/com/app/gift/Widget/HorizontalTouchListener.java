/*
 * Feeds each touch event into the horizontal list's gesture detector and returns whether the
 * detector consumed it.
 */
package com.app.gift.Widget;

import android.view.MotionEvent;
import android.view.View;

class HorizontalTouchListener implements View.OnTouchListener {
  final HorizontalListView listView;

  HorizontalTouchListener( HorizontalListView listView ) {
    this.listView = listView;
  }

  @Override
  public boolean onTouch( View v, MotionEvent event ) {
      return listView.mGestureDetector.onTouchEvent( event );
  }
}
