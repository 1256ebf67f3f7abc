/*
 * Horizontally scrolling tab row bound to a ViewPager. setViewPager installs its own page listener
 * and builds one TextView per adapter page. Swipe events update currentPosition and
 * currentPositionOffset, which onDraw uses to slide the indicator between neighbouring tabs, and
 * page selection recolours the tab text. Other page listeners go through setOnPageChangeListener,
 * which receives every forwarded event.
 */
package com.app.gift.Other.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的标签栏:标题取自适配器的 getPageTitle,指示条跟随页面滑动,选中的标签用指示条颜色
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/** 所在页面,决定未选中标签的文字颜色是否沿用 setTextColor */
	public enum Type {
		InSearch, InChooseGift
	}

	/**
	 * Holds the tabs in adapter order, so each child index equals its page index.
	 */
	private final LinearLayout tabsContainer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;

	/**
	 * currentPosition and currentPositionOffset follow the finger during a swipe; selectedPosition
	 * changes only on page selection or a rebuild, and it alone decides text colour.
	 */
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private int selectedPosition = 0;

	private int indicatorColor = 0xFFE8454A;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int textColor = 0xFF343434;
	/**
	 * These sizes are raw pixels, not dp, and are used as given.
	 */
	private int indicatorHeight = 6;
	private int underlineHeight = 2;
	private int dividerPadding = 12;
	private int tabPadding = 24;
	private int tabTextSize = 28;
	private boolean shouldExpand = false;
	private boolean isInSearch = false;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport lets a short row of tabs stretch to the strip's width;
		// setWillNotDraw(false) is needed, or onDraw is skipped for this ViewGroup.
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces any listener already on the pager. The pager must already have an adapter,
		// because notifyDataSetChanged reads its count at once.
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/**
	 * Rebuilds every tab from scratch. Padding, text size and expand mode are read only here, so
	 * their setters must run before setViewPager to take effect.
	 */
	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClick(i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			// With shouldExpand, each tab gets zero width and weight 1, so 4 tabs on a 400 px
			// strip are 100 px each; otherwise each tab wraps its text.
			tabsContainer.addView(tab, i, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Starts from the pager's current page, so a pager that was moved before binding still
		// shows the right tab.
		selectedPosition = pager.getCurrentItem();
		currentPosition = selectedPosition;
		updateTabStyles();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setTextColor(i == selectedPosition ? indicatorColor : textColor);
		}
	}

	private void scrollToChild(int position, int offset) {
		View child = tabsContainer.getChildAt(position);
		if (child != null) {
			// Keeps the target tab about a third of the way in from the left, clamped at 0: tab
			// left 500, offset 60 and width 600 scroll to 360.
			scrollTo(Math.max(0, child.getLeft() + offset - getWidth() / 3), 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabsContainer.getChildCount() == 0) {
			return;
		}
		int height = getHeight();
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// Not done on the last tab, which has no neighbour to slide toward.
		if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend by swipe progress: with offset 0.25, current left 0 and next left 200,
			// the indicator's left edge lands at 50.
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);

		paint.setColor(dividerColor);
		// Dividers are drawn only between tabs, so the last tab has none.
		for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// Moves the strip along with the swipe by the same fraction of the current tab's
			// width.
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Zeroing the offset leaves the indicator resting fully under the new tab.
			selectedPosition = position;
			currentPosition = position;
			currentPositionOffset = 0f;
			updateTabStyles();
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}

	private class TabClick implements OnClickListener {
		private final int position;

		TabClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Only moves the pager; the colour and indicator change when the pager reports
			// onPageSelected.
			pager.setCurrentItem(position);
		}
	}

	public void setIndicatorColor(int indicatorColor) {
		// The selected tab's text uses the indicator colour, so it is recoloured too.
		this.indicatorColor = indicatorColor;
		updateTabStyles();
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setDividerPadding(int dividerPaddingPx) {
		this.dividerPadding = dividerPaddingPx;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
	}

	/** 在搜索页未选中的标签保持默认的深色文字 */
	public void setTextColor(int textColor) {
		// The search flag must be set, through setType or setIsInSearch, before this call; if it
		// is set later, a colour already applied stays.
		if (!isInSearch) {
			this.textColor = textColor;
			updateTabStyles();
		}
	}

	public void setTabPaddingLeftRight(int paddingPx) {
		this.tabPadding = paddingPx;
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setIsInSearch(boolean isInSearch) {
		this.isInSearch = isInSearch;
	}

	public void setType(Type type) {
		// Any type other than InSearch clears the flag, so later setTextColor calls apply.
		this.isInSearch = type == Type.InSearch;
	}
}
