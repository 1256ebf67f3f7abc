/*
 * Wraps a ViewPager that it creates itself and turns it forward on a main-thread Handler every
 * playDelay milliseconds. An optional ColorPointHintView is pinned to the bottom and shows which
 * real page is current. setAdapter and dataSetChanged move the pager, rebuild the dots and restart
 * the timer, while the page-change callbacks keep the dots in step and pause the timer during a
 * drag. With a LoopPagerAdapter, pager positions run far past the real page count and are reduced
 * modulo getRealCount wherever a dot is chosen. Only startPlay posts playTask, and it first
 * removes any pending one, so at most one step is ever queued.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.app.gift.Widget.adapter.LoopPagerAdapter;
import com.app.gift.Widget.hintview.ColorPointHintView;

import java.lang.reflect.Field;

/**
 * 轮播图:每隔 playDelay 毫秒自动翻到下一页,底部的圆点标出当前页
 */
public class RollPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	/**
	 * Created in the constructor and given a generated id; this view registers itself as its
	 * page-change listener.
	 */
	private final ViewPager viewPager;
	/**
	 * Bound to the main looper so playTask always runs on the UI thread, where the pager may be
	 * touched.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One auto-play step. With a loop adapter it just moves to the next position, since getCount
	 * is very large. With a plain adapter it wraps: for 3 pages at item 2, next is 3 and 3 % 3
	 * gives 0.
	 */
	private final Runnable playTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = viewPager.getAdapter();
			if (adapter != null && getRealCount() > 1) {
				int next = viewPager.getCurrentItem() + 1;
				viewPager.setCurrentItem(adapter instanceof LoopPagerAdapter ? next : next % adapter.getCount());
			}
			// Re-arming here is what makes playback repeat, even when this step did not move;
			// startPlay posts again only for two or more real pages.
			startPlay();
		}
	};
	private ColorPointHintView hintView;
	/**
	 * Delay between automatic page turns in milliseconds; 3000 until setPlayDelay changes it.
	 */
	private int playDelay = 3000;

	public RollPagerView(Context context) {
		this(context, null);
	}

	public RollPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
		viewPager.setOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Restarts the timer so the new delay counts from now rather than from the step already
	 * pending.
	 */
	public void setPlayDelay(int playDelay) {
		this.playDelay = playDelay;
		startPlay();
	}

	/** 翻页动画的时长 */
	public void setAnimationDuration(final int duration) {
		// Replaces ViewPager's private mScroller with a Scroller whose startScroll ignores the
		// duration it is asked for and always uses the given one. If the field cannot be found or
		// set, the exception is printed and the pager keeps its normal scroll speed.
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			// A null interpolator makes Scroller fall back to its built-in default curve.
			field.set(viewPager, new Scroller(getContext(), (Interpolator) null) {
				@Override
				public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
					super.startScroll(startX, startY, dx, dy, duration);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes any earlier hint view, pins the new one full width along the bottom edge, then fills
	 * it with dots for the current adapter.
	 */
	public void setHintView(ColorPointHintView hintView) {
		if (this.hintView != null) {
			removeView(this.hintView);
		}
		this.hintView = hintView;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(hintView, params);
		initHint();
	}

	/**
	 * Setting the adapter also runs dataSetChanged, which positions the pager, rebuilds the dots
	 * and starts auto-play.
	 */
	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		dataSetChanged();
	}

	/** 数据变化后回到第一页,循环适配器从中间开始以便向两边滑动 */
	public void dataSetChanged() {
		// For a loop adapter, the pager jumps without animation to a multiple of the real count
		// near the middle, so position % realCount is 0 and the user can swipe both ways. With 3
		// real pages getCount is 3000, middle is 1500, and 1500 - 1500 % 3 = 1500, which shows
		// real page 0. Plain adapters keep their current item.
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter instanceof LoopPagerAdapter && getRealCount() > 0) {
			int middle = adapter.getCount() / 2;
			viewPager.setCurrentItem(middle - middle % getRealCount(), false);
		}
		initHint();
		startPlay();
	}

	/**
	 * Number of distinct pages: the loop adapter's real count, a plain adapter's getCount, or 0
	 * with no adapter. Every modulo in this class divides by this value, so each caller checks
	 * that it is above zero first.
	 */
	private int getRealCount() {
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter instanceof LoopPagerAdapter) {
			return ((LoopPagerAdapter) adapter).getRealCountForPager();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/**
	 * Rebuilds the dots for the real count and marks the dot of the current item. With no pages it
	 * passes 0, which setCurrent ignores because there are no dots.
	 */
	private void initHint() {
		if (hintView != null) {
			hintView.initView(getRealCount());
			hintView.setCurrent(getRealCount() == 0 ? 0 : viewPager.getCurrentItem() % getRealCount());
		}
	}

	/**
	 * Cancels any pending step before posting so repeated calls never stack timers; with one page
	 * or none nothing is posted and playback stays stopped.
	 */
	private void startPlay() {
		handler.removeCallbacks(playTask);
		if (getRealCount() > 1) {
			handler.postDelayed(playTask, playDelay);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops the pending step so nothing pages a view that is no longer shown; it is posted
		// again only when startPlay next runs.
		handler.removeCallbacks(playTask);
		super.onDetachedFromWindow();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Marks the dot for the real page: with a loop adapter and 3 real pages, position 1501
		// gives dot 1.
		if (hintView != null && getRealCount() > 0) {
			hintView.setCurrent(position % getRealCount());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 手指拖动时暂停自动播放,松开后重新计时
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			// Dragging cancels the pending step so the pager does not turn under the user's
			// finger.
			handler.removeCallbacks(playTask);
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Idle follows both a finished drag and a finished automatic turn, so the delay counts
			// again from the moment the page settles; SETTLING changes nothing.
			startPlay();
		}
	}
}
