/*
 * Paged response of filtered gift recommendations. Each item holds a title, promotion price,
 * picture address, site and go_url, all kept as strings, including the price; paging comes from
 * PageData.
 */
package com.app.gift.Entity;

public class GiftRecData extends BaseData<GiftRecData.DataEntity> {

	/** 筛选后的礼物列表 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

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
