/*
 * Mirrors a three-level response. The outer object has an int error_code, an error_message and a
 * DataEntity; DataEntity has token, u and a UserinfoEntity; UserinfoEntity has mobile, name,
 * user_source and an int is_set_pwd. Every level is a plain mutable holder with no validation, and
 * any level may be null, so a caller walking getData().getUserinfo() must check each step.
 */
package com.app.gift.Entity;

public class LocalAccountDetails {
	private LocalAccountDetails.DataEntity data;
	/**
	 * error_code is an int, so an unset code reads 0; nothing in this class says which codes mean
	 * success.
	 */
	private int error_code;
	private String error_message;

	public LocalAccountDetails.DataEntity getData() {
		return data;
	}

	public int getError_code() {
		return error_code;
	}

	public String getError_message() {
		return error_message;
	}

	public void setData(LocalAccountDetails.DataEntity data) {
		this.data = data;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

	/**
	 * Being a static nested class, it can be created without an outer instance, as new
	 * LocalAccountDetails.DataEntity().
	 */
	public static class DataEntity {
		private String token;
		private String u;
		private LocalAccountDetails.DataEntity.UserinfoEntity userinfo;

		public String getToken() {
			return token;
		}

		public String getU() {
			return u;
		}

		public LocalAccountDetails.DataEntity.UserinfoEntity getUserinfo() {
			return userinfo;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setU(String u) {
			this.u = u;
		}

		public void setUserinfo(LocalAccountDetails.DataEntity.UserinfoEntity userinfo) {
			this.userinfo = userinfo;
		}

		public static class UserinfoEntity {
			/**
			 * is_set_pwd is an int rather than a boolean: any int is stored, and an unset value
			 * reads 0.
			 */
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
	}
}
