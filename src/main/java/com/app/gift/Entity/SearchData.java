package com.app.gift.Entity;

/**
 * Search response envelope carrying both a success flag and a status code; nothing here keeps the
 * two consistent.
 */
public class SearchData {
	private SearchData$DataEntity data;
	private String keyword;
	private String msg;
	private int status;
	private boolean success;

	public SearchData$DataEntity getData() {
		return data;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(SearchData$DataEntity data) {
		this.data = data;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
