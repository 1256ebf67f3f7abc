/*
 * Holds one commodity record as plain mutable fields with one getter and one setter each, and no
 * logic of its own. Apart from add_time, an int, and note, an Object, every field is a String, so
 * prices, rates, counts, flags and times are kept as text and each caller parses them itself.
 * Accessor names are the field names with their underscores kept, so bean-style property names
 * taken from the accessors match the field names exactly, and renaming a field without its
 * accessors breaks that match.
 */
package com.app.gift.Entity;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String and note null
 * and add_time at 0 until a setter runs.
 */
public class CommodityInfo {
	/**
	 * add_time is the only primitive field, so an unset value reads 0 rather than null, and 0
	 * covers both "never set" and an explicit zero.
	 */
	private int add_time;	
	private String app_url;
	private String baichuan_commission_rate;
	private String collect_num;
	private String commission_rate;
	private String discount;
	private String edit_time;
	/**
	 * start and end are independent Strings: no code here checks that either parses as a time or
	 * that start comes before end.
	 */
	private String end;
	private String first_collect_time;
	private String go_url;
	private String goods_order_num;
	private String goods_search_words;
	private String icon_top_left;
	private String id;
	private String int_pic;
	/**
	 * The is_* and is* flags are Strings, not booleans, so a test on them must compare text; this
	 * class imposes no set of allowed values.
	 */
	private String is_del;
	private String is_problem;
	private String ischange;
	private String ispost;
	private String isrec;
	private String isshow;
	private String isvip;
	/**
	 * note keeps whatever object the setter receives, with its own runtime type, so a reader must
	 * check it with instanceof before casting or risk a ClassCastException.
	 */
	private Object note;
	private String num_iid;
	private String pic_url;
	/**
	 * price, promotion_price and discount are text here, while SearchData.ListEntity holds prices
	 * as doubles; turning these into numbers with Double.parseDouble throws NumberFormatException
	 * on non-numeric text and NullPointerException on null.
	 */
	private String price;
	private String pro_url;
	private String promotion_price;
	private String reason;
	private String share_url;
	private String site;
	private String sort;
	private String start;
	private String title;
	private String view_android;
	private String view_ios;
	private String view_pc;
	private String volume;
	private String volume_grow;
	/**
	 * Getters return the stored value directly; the String fields cannot be changed through the
	 * returned value, but the object returned by getNote is the same instance this record holds.
	 */
	public int getAdd_time() {
		return add_time;
	}
	public String getApp_url() {
		return app_url;
	}
	public String getBaichuan_commission_rate() {
		return baichuan_commission_rate;
	}
	public String getCollect_num() {
		return collect_num;
	}
	public String getCommission_rate() {
		return commission_rate;
	}
	public String getDiscount() {
		return discount;
	}
	public String getEdit_time() {
		return edit_time;
	}
	public String getEnd() {
		return end;
	}
	public String getFirst_collect_time() {
		return first_collect_time;
	}
	public String getGo_url() {
		return go_url;
	}
	public String getGoods_order_num() {
		return goods_order_num;
	}
	public String getGoods_search_words() {
		return goods_search_words;
	}
	public String getIcon_top_left() {
		return icon_top_left;
	}
	public String getId() {
		return id;
	}
	public String getInt_pic() {
		return int_pic;
	}
	public String getIs_del() {
		return is_del;
	}
	public String getIs_problem() {
		return is_problem;
	}
	public String getIschange() {
		return ischange;
	}
	public String getIspost() {
		return ispost;
	}
	public String getIsrec() {
		return isrec;
	}
	public String getIsshow() {
		return isshow;
	}
	public String getIsvip() {
		return isvip;
	}
	public Object getNote() {
		return note;
	}
	public String getNum_iid() {
		return num_iid;
	}
	public String getPic_url() {
		return pic_url;
	}
	public String getPrice() {
		return price;
	}
	public String getPro_url() {
		return pro_url;
	}
	public String getPromotion_price() {
		return promotion_price;
	}
	public String getReason() {
		return reason;
	}
	public String getShare_url() {
		return share_url;
	}
	public String getSite() {
		return site;
	}
	public String getSort() {
		return sort;
	}
	public String getStart() {
		return start;
	}
	public String getTitle() {
		return title;
	}
	public String getView_android() {
		return view_android;
	}
	public String getView_ios() {
		return view_ios;
	}
	public String getView_pc() {
		return view_pc;
	}
	public String getVolume() {
		return volume;
	}
	public String getVolume_grow() {
		return volume_grow;
	}
	/**
	 * Setters assign without any check, so null, empty or malformed values are stored as given,
	 * and the last call wins.
	 */
	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}
	public void setBaichuan_commission_rate(String baichuan_commission_rate) {
		this.baichuan_commission_rate = baichuan_commission_rate;
	}
	public void setCollect_num(String collect_num) {
		this.collect_num = collect_num;
	}
	public void setCommission_rate(String commission_rate) {
		this.commission_rate = commission_rate;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setEdit_time(String edit_time) {
		this.edit_time = edit_time;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setFirst_collect_time(String first_collect_time) {
		this.first_collect_time = first_collect_time;
	}
	public void setGo_url(String go_url) {
		this.go_url = go_url;
	}
	public void setGoods_order_num(String goods_order_num) {
		this.goods_order_num = goods_order_num;
	}
	public void setGoods_search_words(String goods_search_words) {
		this.goods_search_words = goods_search_words;
	}
	public void setIcon_top_left(String icon_top_left) {
		this.icon_top_left = icon_top_left;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInt_pic(String int_pic) {
		this.int_pic = int_pic;
	}
	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}
	public void setIs_problem(String is_problem) {
		this.is_problem = is_problem;
	}
	public void setIschange(String ischange) {
		this.ischange = ischange;
	}
	public void setIspost(String ispost) {
		this.ispost = ispost;
	}
	public void setIsrec(String isrec) {
		this.isrec = isrec;
	}
	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}
	public void setIsvip(String isvip) {
		this.isvip = isvip;
	}
	/**
	 * Stores the reference itself, not a copy, so later changes to that object are seen through
	 * getNote.
	 */
	public void setNote(Object note) {
		this.note = note;
	}
	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPro_url(String pro_url) {
		this.pro_url = pro_url;
	}
	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setView_android(String view_android) {
		this.view_android = view_android;
	}
	public void setView_ios(String view_ios) {
		this.view_ios = view_ios;
	}
	public void setView_pc(String view_pc) {
		this.view_pc = view_pc;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public void setVolume_grow(String volume_grow) {
		this.volume_grow = volume_grow;
	}
	
	
}
