/*
 * Animator listener that, on every frame, passes the animation fraction with start and end to the
 * footer's evaluate and applies the result through up.
 */
package com.app.gift.Widget;

import android.animation.ValueAnimator;

/**
 * 底部视图下边距的动画:按动画进度在 start 与 end 之间取值
 */
class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final PullRefreshNoMore footer;
	final int start;
	final int end;

	MarginUpdateListener(PullRefreshNoMore footer, int start, int end) {
		this.footer = footer;
		this.start = start;
		this.end = end;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		footer.up(footer.evaluate(animation.getAnimatedFraction(), start, end));
	}
}
