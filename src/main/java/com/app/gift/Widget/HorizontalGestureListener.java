/*
 * Routes gesture callbacks from the horizontal list's detector back into the list. Down and fling
 * are delegated, and scrolls advance the list's next offset and request layout. Taps and long
 * presses map a child index to an adapter position before notifying the list's listeners. A
 * pressed child is cleared before each scroll, tap or long press, and the list's block flag
 * suppresses both kinds of click.
 */
package com.app.gift.Widget;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
  final HorizontalListView listView;

  HorizontalGestureListener( HorizontalListView listView ) {
    this.listView = listView;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return listView.onDown(e);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return listView.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public void onLongPress(MotionEvent e) {
    listView.unpressTouchedChild();
    int touchIndex = listView.getChildIndex( (int)e.getX(), (int)e.getY() );
    if( touchIndex >= 0 && !listView.mBlockTouchAction ) {
      View touchedView = listView.getChildAt( touchIndex );
      AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
      if( listener != null ) {
		// The adapter position is the first visible item's index plus the child's index, e.g. 10 +
		// 2 = 12.
		final int position = listView.mLeftViewAdapterIndex + touchIndex;
		if( listener
			.onItemLongClick( listView,
							  touchedView,
							  position,
							  listView.mAdapter.getItemId( position ) )
		  ) {
		  // Haptic feedback fires only when the listener reports that it consumed the long press.
		  listView.performHapticFeedback( HapticFeedbackConstants.LONG_PRESS );
		}
      }
    }
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // Disables scrolling of container ScrollViews
    listView.requestParentListViewToNotInterceptTouchEvents(true);
    // Change the scroll state
    listView.setCurrentScrollState( HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL );
    listView.unpressTouchedChild();
    /* Calculates where to scroll to */
    listView.mNextX += (int)distanceX;
	listView.updateOverscrollAnimation(Math.round(distanceX));
    listView.requestLayout();
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    listView.unpressTouchedChild();
    AdapterView.OnItemClickListener listener = listView.getOnItemClickListener();
    int touchIndex = listView.getChildIndex( (int)e.getX(), (int)e.getY() );
    if( touchIndex >= 0 && !listView.mBlockTouchAction ) {
      View touchedView = listView.getChildAt( touchIndex );
      int position = listView.mLeftViewAdapterIndex + touchIndex;
      if( listener != null ) {
        listener.onItemClick( listView,
                             touchedView,
                             position,
                             listView.mAdapter.getItemId( position ) );
        // A handled item tap stops here, so the whole-view click listener below runs only when no
        // child was hit or no item listener is set.
        return true;
      }
    }
    if( null != listView.mOnClickListener
		&& !listView.mBlockTouchAction ) {
		listView.mOnClickListener.onClick( listView );
    }
    return false;
  }

}
