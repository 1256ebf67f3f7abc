/*
 * Share details for a goods item: deletion flag, title, item id, picture, reason, share link and
 * site, all as strings exposed only through getters.
 */
package com.app.gift.Entity;

/**
 * 商品分享信息(type 1)
 */
public class ShareData extends BaseData<ShareData.DataEntity> {

	public static class DataEntity {
		/**
		 * A string rather than a boolean, so its values are whatever text the response holds.
		 */
		private String is_del;
		private String title;
		private String num_iid;
		private String pic_url;
		private String reason;
		private String share_url;
		private String site;

		public String getIs_del() {
			return is_del;
		}

		public String getTitle() {
			return title;
		}

		public String getNum_iid() {
			return num_iid;
		}

		public String getPic_url() {
			return pic_url;
		}

		public String getReason() {
			return reason;
		}

		public String getShare_url() {
			return share_url;
		}

		public String getSite() {
			return site;
		}
	}
}
