/*
 * Wraps a single list of StrategyDetailInfo objects; the list is stored and returned as given and
 * is null until set.
 */
package com.app.gift.Entity;

import java.util.List;

public class StrategyInfo {
	private List<StrategyDetailInfo> list;

	public List<StrategyDetailInfo> getList() {
		return list;
	}

	public void setList(List<StrategyDetailInfo> list) {
		this.list = list;
	}

}
