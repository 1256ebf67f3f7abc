package com.app.gift.Entity;

import java.util.List;

public class GiftRecData {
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
	 * 筛选后的礼物列表,nextpage 为 0 时没有下一页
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
			private String title;
			private String promotion_price;
			private String pic_url;
			private String site;
			private String go_url;

			public String getTitle() {
				return title;
			}

			public String getPromotion_price() {
				return promotion_price;
			}

			public String getPic_url() {
				return pic_url;
			}

			public String getSite() {
				return site;
			}

			public String getGo_url() {
				return go_url;
			}
		}
	}
}
