/*
 * Paged response of strategy search results. Each item holds an id, title, go_url and picture
 * address, and paging comes from PageData.
 */
package com.app.gift.Entity;

public class SearchStrategyData extends BaseData<SearchStrategyData.DataEntity> {

	/** 搜索到的攻略 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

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
