/*
 * Callback receiving a chosen scene's id, title and grid position.
 */
package com.app.gift.index;

public interface OnSceneSelectedListener {
	public void onSceneSelected(String id, String title, int position);
}
