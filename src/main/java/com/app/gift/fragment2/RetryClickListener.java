/*
 * Retry handler for GoodsListFragment's error overlay: it hides the overlay, then reloads the list
 * from page 1.
 */
package com.app.gift.fragment2;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final GoodsListFragment fragment;

	RetryClickListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showErrorView(false);
		fragment.loadGoods();
	}
}
