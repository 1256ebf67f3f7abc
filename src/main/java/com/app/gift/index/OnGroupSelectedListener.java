/*
 * Callback receiving a chosen group's id, title, list position and gender tab index.
 */
package com.app.gift.index;

public interface OnGroupSelectedListener {
	public void onGroupSelected(String groupId, String title, int index, int tabSelectedIndex) ;
}
