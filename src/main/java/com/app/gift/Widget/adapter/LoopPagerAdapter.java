/*
 * Pager adapter that multiplies the page count by LOOP_COUNT so the pager can be swiped many times
 * either way. It maps each pager position back to a real one with position % getRealCount before
 * asking the subclass for a view. It holds the RollPagerView it feeds and forwards
 * notifyDataSetChanged to that view's dataSetChanged.
 */
package com.app.gift.Widget.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.gift.Widget.RollPagerView;

/**
 * 循环翻页的适配器:页数放大后按真实页数取模,子类只需按真实位置给出视图
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

	/**
	 * With 4 real pages the pager sees 4000 positions.
	 */
	private static final int LOOP_COUNT = 1000;

	private final RollPagerView viewPager;

	protected LoopPagerAdapter(RollPagerView viewPager) {
		this.viewPager = viewPager;
	}

	protected abstract int getRealCount();

	public abstract View getView(ViewGroup container, int position);

	public int getRealCountForPager() {
		return getRealCount();
	}

	@Override
	public int getCount() {
		// Zero or one real page is not multiplied, so a single page has no copies to swipe to, and
		// an empty adapter reports 0 and never reaches the modulo in instantiateItem.
		return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOP_COUNT;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Runs after the base notify so the pager already has the new count when it is moved to
		// the middle.
		viewPager.dataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Position 1501 with 3 real pages asks the subclass for page 1. The returned view is added
		// to the container here, so getView must hand back a view that has no parent.
		View view = getView(container, position % getRealCount());
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity check is enough.
		return view == object;
	}
}
