/*
 * Adapter-backed view that lays out every adapter item side by side and shifts them all by one
 * horizontal offset. A GestureDetector and touch listener are attached in the constructor, a
 * Scroller drives flings, and each onLayout reads the scroller, clamps the offset to 0..mMaxX,
 * rebuilds the children and posts itself again while a fling runs. Scroll state changes reach the
 * optional listener only when the state really changes.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表:子项从左到右排开,手指拖动或快速滑动时横向滚动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public interface OnScrollStateChangedListener {
		enum ScrollState {
			SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
		}

		void onScrollStateChanged(ScrollState scrollState);
	}

	ListAdapter mAdapter;
	boolean mDataChanged = false;
	boolean mHasNotifiedRunningLowOnData = false;
	boolean mBlockTouchAction = false;
	/** 所有子项都会排出,最左侧的子项即第 0 项 */
	int mLeftViewAdapterIndex = 0;
	/**
	 * mNextX is the requested offset, clamped and applied at the next layout; mCurrentX is the
	 * offset the children were last laid out with.
	 */
	int mNextX = 0;
	int mCurrentX = 0;
	View.OnClickListener mOnClickListener;
	GestureDetector mGestureDetector;

	private final HorizontalDataObserver mDataObserver = new HorizontalDataObserver(this);
	private final Scroller mFlingTracker;
	private final Rect mRect = new Rect();
	/**
	 * Unbounded until a layout has measured the total content width.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	private View mViewBeingTouched;
	private OnScrollStateChangedListener.ScrollState mCurrentScrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;
	private OnScrollStateChangedListener mOnScrollStateChangedListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mFlingTracker = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
		setOnTouchListener(new HorizontalTouchListener(this));
		setWillNotDraw(false);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Detaches the observer from the old adapter first, so that adapter's changes no longer
		// reach this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		// Any new adapter, or null, starts again at offset 0 with the children cleared.
		reset();
	}

	@Override
	public View getSelectedView() {
		// No view is ever reported as selected, and setSelection does nothing.
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		mOnClickListener = listener;
	}

	public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
		mOnScrollStateChangedListener = listener;
	}

	void reset() {
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// While a fling runs, its current position replaces the requested offset.
		if (mFlingTracker.computeScrollOffset()) {
			mNextX = mFlingTracker.getCurrX();
		}
		// Clamps the offset to the content range and stops any fling that reached an edge.
		if (mNextX < 0) {
			mNextX = 0;
			mFlingTracker.forceFinished(true);
		} else if (mNextX > mMaxX) {
			mNextX = mMaxX;
			mFlingTracker.forceFinished(true);
		}
		mCurrentX = mNextX;
		mDataChanged = false;

		// Each layout drops every child and builds each adapter item again with a null
		// convertView, including items that are off screen.
		removeAllViewsInLayout();
		int height = bottom - top;
		int x = getPaddingLeft() - mCurrentX;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View child = mAdapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			// A positive fixed width is measured exactly; wrap or match widths are measured
			// unconstrained.
			int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, 0, x + child.getMeasuredWidth(), height);
			x += child.getMeasuredWidth();
		}
		// Content end minus the view's width: three 200 px items in a 450 px view with no padding
		// give 150, and content narrower than the view gives 0.
		mMaxX = Math.max(0, x + mCurrentX - (right - left));

		if (!mFlingTracker.isFinished()) {
			// Lays out again on the next frame until the fling finishes; once it has finished, a
			// fling state drops to idle.
			post(new HorizontalLayoutRunner(this));
		} else if (mCurrentScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		}
	}

	boolean onDown(MotionEvent e) {
		// A touch that lands during a fling only stops the fling; no child is pressed for that
		// touch.
		mBlockTouchAction = !mFlingTracker.isFinished();
		mFlingTracker.forceFinished(true);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		unpressTouchedChild();
		if (!mBlockTouchAction) {
			int index = getChildIndex((int) e.getX(), (int) e.getY());
			if (index >= 0) {
				mViewBeingTouched = getChildAt(index);
				mViewBeingTouched.setPressed(true);
				refreshDrawableState();
			}
		}
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The offset moves against the finger's velocity, so a leftward swipe (negative velocityX)
		// raises it, bounded by 0 and mMaxX.
		mFlingTracker.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On release, a drag without a fling returns to idle; a fling keeps its state until
		// onLayout ends it.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (mFlingTracker.isFinished()) {
				setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
			}
			requestParentListViewToNotInterceptTouchEvents(false);
			unpressTouchedChild();
		}
		return super.onTouchEvent(event);
	}

	int getChildIndex(int x, int y) {
		// The first child whose hit rectangle contains the point wins; the result is -1 when none
		// does.
		for (int index = 0; index < getChildCount(); index++) {
			getChildAt(index).getHitRect(mRect);
			if (mRect.contains(x, y)) {
				return index;
			}
		}
		return -1;
	}

	void unpressTouchedChild() {
		if (mViewBeingTouched != null) {
			mViewBeingTouched.setPressed(false);
			refreshDrawableState();
			mViewBeingTouched = null;
		}
	}

	void requestParentListViewToNotInterceptTouchEvents(Boolean disallowIntercept) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	void setCurrentScrollState(OnScrollStateChangedListener.ScrollState newScrollState) {
		// The listener hears only real changes, so repeated calls with the same state stay silent.
		if (mCurrentScrollState != newScrollState && mOnScrollStateChangedListener != null) {
			mOnScrollStateChangedListener.onScrollStateChanged(newScrollState);
		}
		mCurrentScrollState = newScrollState;
	}

	/** 拖过两端时停在边界上 */
	void updateOverscrollAnimation(int scrolledOffset) {
		if (mNextX < 0) {
			mNextX = 0;
		} else if (mNextX > mMaxX) {
			mNextX = mMaxX;
		}
	}
}
