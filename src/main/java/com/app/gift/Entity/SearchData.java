/*
 * Models a paged search response. The top level carries the keyword, a message, an int status, a
 * success flag and a DataEntity; DataEntity holds a list of ListEntity items and an int nextpage;
 * each ListEntity describes one result. Unlike CommodityInfo, price and promotion_price are
 * doubles here, while discount, volume and the flag fields stay Strings.
 */
package com.app.gift.Entity;

import java.util.List;

public class SearchData {
	private SearchData.DataEntity data;
	private String keyword;
	private String msg;
	/**
	 * status and success are separate fields, and neither is derived from the other, so a caller
	 * judging the outcome may need to check both.
	 */
	private int status;
	private boolean success;

	public SearchData.DataEntity getData() {
		return data;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(SearchData.DataEntity data) {
		this.data = data;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public static class DataEntity {
		/**
		 * getList returns the stored List itself, so changes a caller makes to it are seen by
		 * every holder of this DataEntity; the list is null until set.
		 */
		private List<SearchData.DataEntity.ListEntity> list;
		/**
		 * nextpage is an int that reads 0 when unset; this class places no rule on its value.
		 */
		private int nextpage;

		public List<SearchData.DataEntity.ListEntity> getList() {
			return list;
		}

		public int getNextpage() {
			return nextpage;
		}

		public void setList(List<SearchData.DataEntity.ListEntity> list) {
			this.list = list;
		}

		public void setNextpage(int nextpage) {
			this.nextpage = nextpage;
		}

		public static class ListEntity {
			private String app_isrec;
			private String coupon_site;
			private String discount;
			private String go_url;
			private String id;
			/**
			 * is_tbk_first is an int while isrec and app_isrec are Strings, so these flags need
			 * different tests.
			 */
			private int is_tbk_first;
			private String ispost;
			private String isrec;
			private String pic_url;
			/**
			 * The doubles read 0.0 when unset and are binary floating point, so a value such as
			 * 19.9 is stored approximately; showing it as a price needs rounding, for example
			 * String.format("%.2f", price) gives "19.90".
			 */
			private double price;
			private double promotion_price;
			private String site;
			private String title;
			private String volume;

			public String getApp_isrec() {
				return app_isrec;
			}

			public String getCoupon_site() {
				return coupon_site;
			}

			public String getDiscount() {
				return discount;
			}

			public String getGo_url() {
				return go_url;
			}

			public String getId() {
				return id;
			}

			public int getIs_tbk_first() {
				return is_tbk_first;
			}

			public String getIspost() {
				return ispost;
			}

			public String getIsrec() {
				return isrec;
			}

			public String getPic_url() {
				return pic_url;
			}

			public double getPrice() {
				return price;
			}

			public double getPromotion_price() {
				return promotion_price;
			}

			public String getSite() {
				return site;
			}

			public String getTitle() {
				return title;
			}

			public String getVolume() {
				return volume;
			}

			public void setApp_isrec(String app_isrec) {
				this.app_isrec = app_isrec;
			}

			public void setCoupon_site(String coupon_site) {
				this.coupon_site = coupon_site;
			}

			public void setDiscount(String discount) {
				this.discount = discount;
			}

			public void setGo_url(String go_url) {
				this.go_url = go_url;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setIs_tbk_first(int is_tbk_first) {
				this.is_tbk_first = is_tbk_first;
			}

			public void setIspost(String ispost) {
				this.ispost = ispost;
			}

			public void setIsrec(String isrec) {
				this.isrec = isrec;
			}

			public void setPic_url(String pic_url) {
				this.pic_url = pic_url;
			}

			public void setPrice(double price) {
				this.price = price;
			}

			public void setPromotion_price(double promotion_price) {
				this.promotion_price = promotion_price;
			}

			public void setSite(String site) {
				this.site = site;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setVolume(String volume) {
				this.volume = volume;
			}
		}
	}
}
