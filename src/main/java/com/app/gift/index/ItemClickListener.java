/*
 * Handles taps in CategoryPanel's group list by looking up the tapped group in the list for the
 * current gender tab and passing its id and title to the panel's group listener.
 */
package com.app.gift.index;

import android.view.View;
import android.widget.AdapterView;

import com.app.gift.helper.DatabaseHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryPanel owner;

	ItemClickListener(CategoryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tab 0 reads all groups, tab 1 woman groups and tab 2 man groups, the same lists
		// loadTabData puts in groupAdapter, so position indexes the list on screen; any other tab
		// index does nothing.
		switch (owner.tabAdapter.getSelectedIndex()) {
		case 0:
			String categoryId = DatabaseHelper.getInstance(owner.context)
					.getSelectAllGroups().get(position).getId();
			String categoryTitle = DatabaseHelper.getInstance(owner.context)
					.getSelectAllGroups().get(position).getTitle();
			// Without a listener the tap is dropped silently.
			if (owner.groupListener != null) {
				owner.groupListener.onGroupSelected(categoryId, categoryTitle,
						position, owner.tabAdapter.getSelectedIndex());
			}
			break;
		case 1:
			categoryId = DatabaseHelper.getInstance(owner.context)
					.getSelectWomanGroups().get(position).getId();
			categoryTitle = DatabaseHelper.getInstance(owner.context)
					.getSelectWomanGroups().get(position).getTitle();
			if (owner.groupListener != null) {
				owner.groupListener.onGroupSelected(categoryId, categoryTitle,
						position, owner.tabAdapter.getSelectedIndex());
			}
			break;
		case 2:
			categoryId = DatabaseHelper.getInstance(owner.context)
					.getSelectManGroups().get(position).getId();
			categoryTitle = DatabaseHelper.getInstance(owner.context)
					.getSelectManGroups().get(position).getTitle();
			if (owner.groupListener != null) {
				owner.groupListener.onGroupSelected(categoryId, categoryTitle,
						position, owner.tabAdapter.getSelectedIndex());
			}
			break;
		}

	}
}
