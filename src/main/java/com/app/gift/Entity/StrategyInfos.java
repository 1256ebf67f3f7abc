/*
 * Wraps one StrategyInfo under a field named data, which is null until set.
 */
package com.app.gift.Entity;

public class StrategyInfos {
	private StrategyInfo data;

	public StrategyInfo getData() {
		return data;
	}

	public void setData(StrategyInfo data) {
		this.data = data;
	}


}
