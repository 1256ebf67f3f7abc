package com.app.gift.Entity;

/**
 * Holds token, u and a nested userinfo; any of them may be null when the response leaves it out.
 */
public class LocalAccountDetails$DataEntity {
	private String token;
	private String u;
	private LocalAccountDetails$DataEntity$UserinfoEntity userinfo;

	public String getToken() {
		return token;
	}

	public String getU() {
		return u;
	}

	public LocalAccountDetails$DataEntity$UserinfoEntity getUserinfo() {
		return userinfo;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setU(String u) {
		this.u = u;
	}

	public void setUserinfo(LocalAccountDetails$DataEntity$UserinfoEntity userinfo) {
		this.userinfo = userinfo;
	}
}
