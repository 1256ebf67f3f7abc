package com.app.gift.Entity;

/**
 * 通用应答;data 在反馈接口中是验证码图片地址
 */
public class GeneralData {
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
