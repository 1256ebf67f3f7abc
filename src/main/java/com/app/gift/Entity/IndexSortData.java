/*
 * Paged response of strategies under one category. Each item holds only a title, picture address
 * and go_url, and paging comes from PageData.
 */
package com.app.gift.Entity;

public class IndexSortData extends BaseData<IndexSortData.DataEntity> {

	/** 分类下的攻略列表 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

		public static class ListEntity {
			private String title;
			private String pic_url;
			private String go_url;

			public String getTitle() {
				return title;
			}

			public String getPic_url() {
				return pic_url;
			}

			public String getGo_url() {
				return go_url;
			}
		}
	}
}
