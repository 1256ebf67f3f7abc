/*
 * Share details for a strategy: surl, title, picture address and share text, each a read-only
 * string inside the common envelope.
 */
package com.app.gift.Entity;

/**
 * 攻略分享信息(type 2)
 */
public class StrategyShareJson extends BaseData<StrategyShareJson.DataEntity> {

	public static class DataEntity {
		private String surl;
		private String title;
		private String pic;
		private String share_text;

		public String getSurl() {
			return surl;
		}

		public String getTitle() {
			return title;
		}

		public String getPic() {
			return pic;
		}

		public String getShare_text() {
			return share_text;
		}
	}
}
