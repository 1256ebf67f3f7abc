/*
 * Generic page of items used by the paged responses: the items plus the nextpage marker.
 */
package com.app.gift.Entity;

import java.util.List;

/**
 * 分页列表:nextpage 为 0 时没有下一页
 */
public class PageData<T> {
	private int nextpage;
	private List<T> list;

	public int getNextpage() {
		return nextpage;
	}

	public List<T> getList() {
		return list;
	}
}
