/*
 * Retry handler for IndexFragment's category error layout: it hides that layout and requests the
 * categories again, which also shows the loading overlay.
 */
package com.app.gift.fragment2;

import android.view.View;

class TabRetryClickListener implements View.OnClickListener {

	final IndexFragment fragment;

	TabRetryClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.errorLayout.setVisibility(View.GONE);
		fragment.loadSortTypes();
	}
}
