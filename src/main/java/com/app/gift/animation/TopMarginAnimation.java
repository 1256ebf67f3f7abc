/*
 * Animates a view's top margin from a start value to an end value over the set duration. On each
 * frame, applyTransformation turns the interpolated time into a margin and writes it back into the
 * target's layout params, so the view moves by relayout rather than by a matrix.
 */
package com.app.gift.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class TopMarginAnimation extends Animation {

	private LinearLayout linearTarget;
	private RelativeLayout relativeTarget;
	private int startMargin;
	private int endMargin;

	public TopMarginAnimation(LinearLayout view, int startMargin, int endMargin,int duration) {
		this.linearTarget = view;
		this.startMargin = startMargin;
		this.endMargin = endMargin;
		this.setDuration(duration);
	}

	/**
	 * Linear blend, truncated toward zero by the int cast; e.g. fraction 0.5 from 0 to 25 gives
	 * 12.5, which becomes 12.
	 */
	public int interpolate(float fraction, int startValue, int endValue) {
		return (int) (startValue + (fraction * (endValue - startValue)));
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int newMargin = interpolate(interpolatedTime, startMargin,
				endMargin);
		if (linearTarget != null) {
			// The cast needs the target's parent to hand out RelativeLayout.LayoutParams; any
			// other parent throws ClassCastException here.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearTarget
					.getLayoutParams();
			params.topMargin = newMargin;
			// Setting the params again is what requests a new layout; changing topMargin alone
			// would not move the view.
			linearTarget.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeTarget
					.getLayoutParams();
			params.topMargin = newMargin;
			relativeTarget.setLayoutParams(params);
		}

		super.applyTransformation(interpolatedTime, t);
	}
}
