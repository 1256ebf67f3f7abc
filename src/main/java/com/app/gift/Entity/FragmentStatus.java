/*
 * Pairs a loaded flag with an int position; the single constructor sets both, and each can later
 * be changed on its own.
 */
package com.app.gift.Entity;

public class FragmentStatus {
	private boolean isLoad;
	private int position;
	
	public FragmentStatus(boolean isLoad, int position) {
		this.isLoad = isLoad;
		this.position = position;
	}

	public boolean getIsLoad() {
		return isLoad;
	}

	public int getPosition() {
		return position;
	}

	public void setIsLoad(boolean isLoad) {
		this.isLoad = isLoad;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
