/*
 * Token response that is not wrapped in BaseData, holding only access_token and openid.
 */
package com.app.gift.Entity;

/**
 * 微信 oauth2 access_token 接口的应答
 */
public class WeiXinToken {
	private String access_token;
	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public String getOpenid() {
		return openid;
	}
}
