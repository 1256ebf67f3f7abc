/*
 * Generic response envelope: a status code, a message and a typed payload, each exposed only
 * through a getter.
 */
package com.app.gift.Entity;

/**
 * 服务器应答的外层:status 为 100 表示成功,其余状态由 msg 说明
 */
public class BaseData<T> {
	private int status;
	private String msg;
	private T data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
