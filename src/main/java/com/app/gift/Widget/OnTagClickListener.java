/*
 * Callback that receives a clicked Tag and its position.
 */
package com.app.gift.Widget;

public interface OnTagClickListener {
	void onTagClick(Tag tag, int position);
}
