/*
 * Shows a row of round dots centred in a horizontal LinearLayout, one per page. The current page's
 * dot is filled with focusColor and the others with normalColor. initView rebuilds the dots and
 * forgets the mark, so setCurrent must follow it before any dot is highlighted. setCurrent
 * recolours only the old and the new dot.
 */
package com.app.gift.Widget.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 轮播图底部的圆点:当前页用 focusColor,其余用 normalColor
 */
public class ColorPointHintView extends LinearLayout {

	private final int focusColor;
	private final int normalColor;
	/**
	 * Index of the highlighted dot, or -1 when none has been marked since the last initView.
	 */
	private int current = -1;

	public ColorPointHintView(Context context, int focusColor, int normalColor) {
		super(context);
		this.focusColor = focusColor;
		this.normalColor = normalColor;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int padding = dp(8);
		setPadding(padding, padding, padding, padding);
	}

	public void initView(int length) {
		removeAllViews();
		// A length of 0 or 1 leaves the view with no dots at all.
		current = -1;
		// 只有一页时不显示圆点
		for (int i = 0; length > 1 && i < length; i++) {
			// Each dot is a 6dp square with 3dp margins on both sides, drawn as an oval.
			View dot = new View(getContext());
			LayoutParams params = new LayoutParams(dp(6), dp(6));
			params.leftMargin = params.rightMargin = dp(3);
			addView(dot, params);
			dot.setBackgroundDrawable(dot(normalColor));
		}
	}

	public void setCurrent(int position) {
		// Out-of-range positions, including every position when there are no dots, are ignored and
		// leave the mark as it was.
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		// Only a dot that exists and is highlighted is set back to the normal colour.
		if (current >= 0 && current < getChildCount()) {
			getChildAt(current).setBackgroundDrawable(dot(normalColor));
		}
		getChildAt(position).setBackgroundDrawable(dot(focusColor));
		current = position;
	}

	/**
	 * A new drawable is made on every call, so no two dots share one drawable's colour.
	 */
	private GradientDrawable dot(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		return drawable;
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
