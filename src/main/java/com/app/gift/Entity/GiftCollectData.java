/*
 * Paged response of collected gifts, inside the common envelope. Each item carries an id, title,
 * promotion price, picture address, pro_url and target link, all as strings; paging comes from
 * PageData.
 */
package com.app.gift.Entity;

public class GiftCollectData extends BaseData<GiftCollectData.DataEntity> {

	/** 收藏的礼物;promotion_price 为空表示已下架 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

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
