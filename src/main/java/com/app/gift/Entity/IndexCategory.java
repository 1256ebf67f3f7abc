/*
 * Holds a long resID and a title; with no constructor, resID starts at 0 and title at null.
 */
package com.app.gift.Entity;

public class IndexCategory {
	private long resID;
	private String title;
	public long getResID() {
		return resID;
	}
	public String getTitle() {
		return title;
	}
	
	public void setResID(long resID) {
		this.resID = resID;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
