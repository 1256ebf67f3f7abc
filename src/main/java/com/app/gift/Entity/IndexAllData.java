/*
 * Home page response, with a single payload holding banner entries, a three-level tree of
 * recipient groups, age bands and scenes, price ranges, and a strategy list. The payload keeps its
 * own nextpage instead of extending PageData, so paging for the home list is read directly from
 * DataEntity.
 */
package com.app.gift.Entity;

import java.util.List;

/**
 * 首页数据:轮播、送礼对象分组、价格区间与攻略列表
 */
public class IndexAllData extends BaseData<IndexAllData.DataEntity> {

	public static class DataEntity {
		/**
		 * Kept here rather than inherited, because the payload also carries the unpaged banners,
		 * groups and price ranges.
		 */
		private int nextpage;
		private String maintime;
		private List<NavEntity> nav;
		private List<SelectGroupEntity> select_group;
		private List<PriceWhereEntity> price_where;
		private List<ListEntity> list;

		public int getNextpage() {
			return nextpage;
		}

		public String getMaintime() {
			return maintime;
		}

		public List<NavEntity> getNav() {
			return nav;
		}

		public List<SelectGroupEntity> getSelect_group() {
			return select_group;
		}

		public List<PriceWhereEntity> getPrice_where() {
			return price_where;
		}

		public List<ListEntity> getList() {
			return list;
		}

		/**
		 * One banner: a title and image, plus a target type and address kept as raw strings for
		 * the caller to act on.
		 */
		public static class NavEntity {
			private String title;
			private String image_url;
			private String target_type;
			private String target_url;

			public String getTitle() {
				return title;
			}

			public String getImage_url() {
				return image_url;
			}

			public String getTarget_type() {
				return target_type;
			}

			public String getTarget_url() {
				return target_url;
			}
		}

		/**
		 * Top of the selection tree: a recipient group with a sex and a list of age bands, each
		 * holding its own scenes.
		 */
		public static class SelectGroupEntity {
			public SelectGroupEntity() {
			}

			private String id;
			private String title;
			private String index_title;
			private String pic_url;
			private String sex;
			private List<AgeEntity> age;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getIndex_title() {
				return index_title;
			}

			/**
			 * Of the group's fields, only index_title and pic_url are writable; id, title, sex and
			 * the age list are read-only.
			 */
			public void setIndex_title(String index_title) {
				this.index_title = index_title;
			}

			public String getPic_url() {
				return pic_url;
			}

			public void setPic_url(String pic_url) {
				this.pic_url = pic_url;
			}

			public String getSex() {
				return sex;
			}

			public List<AgeEntity> getAge() {
				return age;
			}

			/**
			 * Middle level: an age band whose id and title are writable and whose scene list is
			 * read-only.
			 */
			public static class AgeEntity {
				public AgeEntity() {
				}

				private String id;
				private String title;
				private List<ScenesEntity> scenes;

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

				public List<ScenesEntity> getScenes() {
					return scenes;
				}

				public static class ScenesEntity {
					public ScenesEntity() {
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
		}

		public static class PriceWhereEntity {
			/**
			 * Unlike the other ids in this payload, the price range id is numeric.
			 */
			private int id;
			private String title;

			public int getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}
		}

		public static class ListEntity {
			private String id;
			private String title;
			private String pic_url;
			/**
			 * The only numeric field of a strategy item; a long, so values beyond the int range
			 * still fit.
			 */
			private long start_time;
			private String go_url;

			public String getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getPic_url() {
				return pic_url;
			}

			public long getStart_time() {
				return start_time;
			}

			public String getGo_url() {
				return go_url;
			}
		}
	}
}
