package com.app.gift.Entity;

/**
 * Response envelope; data may be null, so callers should read error_code before reading data.
 */
public class LocalAccountDetails {
	private LocalAccountDetails$DataEntity data;
	private int error_code;
	private String error_message;

	public LocalAccountDetails$DataEntity getData() {
		return data;
	}

	public int getError_code() {
		return error_code;
	}

	public String getError_message() {
		return error_message;
	}

	public void setData(LocalAccountDetails$DataEntity data) {
		this.data = data;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

}
