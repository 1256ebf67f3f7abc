package com.app.gift.Entity;

public class UserRegisterData extends BaseData<UserRegisterData.DataEntity> {

	public static class DataEntity {
		private String token;
		private String u;
		private UserinfoEntity userinfo;

		public String getToken() {
			return token;
		}

		public String getU() {
			return u;
		}

		public UserinfoEntity getUserinfo() {
			return userinfo;
		}

		public static class UserinfoEntity {
			private String name;
			private String mobile;
			private int is_set_pwd;
			private String user_source;

			public String getName() {
				return name;
			}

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
}
