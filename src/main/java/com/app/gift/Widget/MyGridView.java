/*
 * Adds only constructors to NoScrollGridView, so it measures at full height exactly as the parent
 * does.
 */
package com.app.gift.Widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 选礼页分组网格,与 NoScrollGridView 一样按全部内容的高度显示
 */
public class MyGridView extends NoScrollGridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
