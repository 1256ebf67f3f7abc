package com.app.gift.Entity;

public class UserRegisterData extends BaseData<UserRegisterData.DataEntity> {

	/**
	 * Registration answer: a token, the u field, and the new user's info.
	 */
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

		/** The new account's user info, in the shape the login answer gives it. */
		public static class UserinfoEntity extends LocalAccountDetails.DataEntity.UserinfoEntity {
		}
	}
}
