/*
 * Switches CategoryPanel's gender tab by marking the tab, setting the group highlight and
 * reloading the group list.
 */
package com.app.gift.index;

import android.view.View;
import android.widget.AdapterView;

class TabClickListener implements AdapterView.OnItemClickListener {
	final CategoryPanel owner;

	TabClickListener(CategoryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.tabAdapter.setSelectedIndex(position);
		// currentIndex is a position in the all-groups list, so tabs 1 and 2 get -1 instead.
		if (position == 1 || position == 2) {
			owner.groupAdapter.highlightIndex = -1;
		} else {
			owner.groupAdapter.highlightIndex = owner.currentIndex;
		}
		owner.loadTabData(position);
	}
}
