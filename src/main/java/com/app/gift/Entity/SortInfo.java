/*
 * Mutable holder of a single title string with a getter and a setter.
 */
package com.app.gift.Entity;

public class SortInfo {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
