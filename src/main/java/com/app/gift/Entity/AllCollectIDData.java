/*
 * Response shape for the ids of every collected gift and strategy, held as two string lists inside
 * the common envelope.
 */
package com.app.gift.Entity;

import java.util.List;

public class AllCollectIDData extends BaseData<AllCollectIDData.DataEntity> {

	/** 已收藏的礼物与攻略 id,列表可增删 */
	public static class DataEntity {
		/**
		 * Nothing here initializes either list, so each may be null until it is filled in or set.
		 */
		private List<String> gifts;
		private List<String> strategys;

		public List<String> getGifts() {
			return gifts;
		}

		public void setGifts(List<String> gifts) {
			this.gifts = gifts;
		}

		public List<String> getStrategys() {
			return strategys;
		}

		public void setStrategys(List<String> strategys) {
			this.strategys = strategys;
		}
	}
}
