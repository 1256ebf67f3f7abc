/*
 * Holds one selected condition's text, set once in the constructor and read-only afterwards.
 */
package com.app.gift.Entity;

/**
 * 选礼向导顶部已选条件中的一项
 */
public class Condition {
	private String condition;

	public Condition(String condition) {
		this.condition = condition;
	}

	public String getCondition() {
		return condition;
	}
}
