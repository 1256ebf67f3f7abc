package com.app.gift.Entity;

import java.util.List;

public class SearchStrategyData {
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
	 * 搜索到的攻略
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
			private String go_url;
			private String pic_url;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getGo_url() {
				return go_url;
			}

			public String getPic_url() {
				return pic_url;
			}
		}
	}
}
