package com.app.gift.Entity;

import java.util.List;

public class GiftCollectData {
	private int status;
	private String msg;
	private DataEntity data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public DataEntity getData() {
		return data;
	}

	/**
	 * 收藏的礼物;promotion_price 为空表示已下架
	 */
	public static class DataEntity {
		private int nextpage;
		private List<ListEntity> list;

		public int getNextpage() {
			return nextpage;
		}

		public List<ListEntity> getList() {
			return list;
		}

		public static class ListEntity {
			private String id;
			private String title;
			private String promotion_price;
			private String pic_url;
			private String pro_url;
			private String target_url;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getPromotion_price() {
				return promotion_price;
			}

			public String getPic_url() {
				return pic_url;
			}

			public String getPro_url() {
				return pro_url;
			}

			public String getTarget_url() {
				return target_url;
			}
		}
	}
}
