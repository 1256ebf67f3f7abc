/*
 * Version-check response carrying the version, update notes, download url, and the force and
 * remind values, all as strings, so callers must parse any number or flag.
 */
package com.app.gift.Entity;

public class VerUpInfo extends BaseData<VerUpInfo.DataEntity> {

	public static class DataEntity {
		private String version;
		private String updateInfo;
		private String url;
		private String force;
		private String remind;

		public String getVersion() {
			return version;
		}

		public String getUpdateInfo() {
			return updateInfo;
		}

		public String getUrl() {
			return url;
		}

		public String getForce() {
			return force;
		}

		public String getRemind() {
			return remind;
		}
	}
}
