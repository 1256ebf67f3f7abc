/*
 * Bundles two lists of IndexAllData.DataEntity entries, select-group entries and price-where
 * entries, so that both can be passed together.
 */
package com.app.gift.Entity;

import java.util.List;

public class SelectGroup {
	/**
	 * The accessors for selectLists are named getLists and setLists rather than after the field;
	 * both return and store the same List reference.
	 */
	private List<IndexAllData.DataEntity.SelectGroupEntity> selectLists;
	private List<IndexAllData.DataEntity.PriceWhereEntity> priceLists;

	public List<IndexAllData.DataEntity.SelectGroupEntity> getLists() {
		return selectLists;
	}

	public List<IndexAllData.DataEntity.PriceWhereEntity> getPriceLists() {
		return priceLists;
	}

	public void setLists(List<IndexAllData.DataEntity.SelectGroupEntity> lists) {
		this.selectLists = lists;
	}

	public void setPriceLists(List<IndexAllData.DataEntity.PriceWhereEntity> priceLists) {
		this.priceLists = priceLists;
	}

}
