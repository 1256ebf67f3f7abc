package com.app.gift.Entity;

public class UserInfo extends BaseData<UserInfo.DataEntity> {

	public static class DataEntity {
		private String mobile;
		private int is_set_pwd;
		private String user_source;

		public String getMobile() {
			return mobile;
		}

		public int getIs_set_pwd() {
			return is_set_pwd;
		}

		public String getUser_source() {
			return user_source;
		}
	}
}
