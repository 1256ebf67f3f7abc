/*
 * Paged response of collected strategies, inside the common envelope. Each item carries an id,
 * title, picture address and target link, and paging comes from PageData.
 */
package com.app.gift.Entity;

public class CollectData extends BaseData<CollectData.DataEntity> {

	/** 收藏的攻略;title 为空表示已删除 */
	public static class DataEntity extends PageData<DataEntity.ListEntity> {

		public static class ListEntity {
			private String id;
			private String title;
			private String pic_url;
			private String target_url;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getPic_url() {
				return pic_url;
			}

			public String getTarget_url() {
				return target_url;
			}
		}
	}
}
