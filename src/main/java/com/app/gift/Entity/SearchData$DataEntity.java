package com.app.gift.Entity;

import java.util.List;

/**
 * list may be null; nextpage is 0 until it is set.
 */
public class SearchData$DataEntity {
	private List<SearchData$DataEntity$ListEntity> list;
	private int nextpage;

	public List<SearchData$DataEntity$ListEntity> getList() {
		return list;
	}

	public int getNextpage() {
		return nextpage;
	}

	public void setList(List<SearchData$DataEntity$ListEntity> list) {
		this.list = list;
	}

	public void setNextpage(int nextpage) {
		this.nextpage = nextpage;
	}
}
