package com.app.gift.Entity;

import java.util.List;

public class SearchHotWord {
	private int status;
	private String msg;
	private List<String> data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public List<String> getData() {
		return data;
	}
}
