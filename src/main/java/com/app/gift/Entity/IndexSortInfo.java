/*
 * Home page category tabs. The payload is a plain list of entries with writable ids and titles,
 * not a paged object.
 */
package com.app.gift.Entity;

import java.util.List;

/**
 * 首页的分类标签
 */
public class IndexSortInfo extends BaseData<List<IndexSortInfo.DataEntity>> {

	public static class DataEntity {
		public DataEntity() {
		}

		private String id;
		private String title;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
