/*
 * Holds the text of one tag, which TagView shows and passes back on a click.
 */
package com.app.gift.Widget;

/**
 * 标签栏中的一个标签
 */
public class Tag {
	public String text;

	public Tag(String text) {
		this.text = text;
	}
}
