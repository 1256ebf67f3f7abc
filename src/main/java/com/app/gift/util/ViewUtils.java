/*
 * Detaches a view from its parent so it can be added elsewhere.
 */
package com.app.gift.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

	/** 把视图从原来的父视图中移除,以便重新添加 */
	public static void removeFromParent(View view) {
		// A null view, or one without a ViewGroup parent, is left alone.
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
