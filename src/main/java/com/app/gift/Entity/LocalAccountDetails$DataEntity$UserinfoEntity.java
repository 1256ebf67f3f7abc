package com.app.gift.Entity;

/**
 * is_set_pwd is an int flag while user_source is a String; no value range is enforced for either.
 */
public class LocalAccountDetails$DataEntity$UserinfoEntity {
	private int is_set_pwd;
	private String mobile;
	private String name;
	private String user_source;

	public int getIs_set_pwd() {
		return is_set_pwd;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getUser_source() {
		return user_source;
	}

	public void setIs_set_pwd(int is_set_pwd) {
		this.is_set_pwd = is_set_pwd;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUser_source(String user_source) {
		this.user_source = user_source;
	}

}
