/*
 * ViewPager subclass with no behaviour of its own; both constructors pass straight through to
 * ViewPager.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScrollViewPager extends ViewPager {
	public ScrollViewPager(Context context) {
		super(context);
	}
	public ScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
