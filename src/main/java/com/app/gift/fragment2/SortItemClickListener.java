/*
 * Receives item selections from the sort panel, moves the pager straight to the chosen position
 * with no scroll animation, then closes the panel through SortFilterView.
 */
package com.app.gift.fragment2;

import android.view.View;
import android.widget.AdapterView;

import com.app.gift.index.OnSortItemClickListener;

class SortItemClickListener implements OnSortItemClickListener {

	final IndexFragment fragment;

	SortItemClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSortItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		fragment.viewPager.setCurrentItem(position, false);
		fragment.sortPopup.hidePanel(fragment.filterLayout, fragment.overlay,
				fragment.sortBar);
	}
}
