/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.app.gift.Entity;

public class StrategyDetailInfo {
}
