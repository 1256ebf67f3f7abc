/*
 * Paged response of goods for the discovery page. Each item has a title, picture address and
 * description, and paging comes from PageData.
 */
package com.app.gift.Entity;

public class FindGoodsData extends BaseData<FindGoodsData.DataEntity> {

	/** 发现页的商品 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

		public static class ListEntity {
			private String title;
			private String pic_url;
			private String des;

			public String getTitle() {
				return title;
			}

			public String getPic_url() {
				return pic_url;
			}

			public String getDes() {
				return des;
			}
		}
	}
}
