package com.app.gift.Entity;

/**
 * 验证码接口的应答
 */
public class SecurityCode {
	private int status;
	private String msg;
	private String data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getData() {
		return data;
	}
}
