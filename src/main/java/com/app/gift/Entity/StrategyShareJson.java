package com.app.gift.Entity;

public class StrategyShareJson {
	private int status;
	private String msg;
	private DataEntity data;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String surl;
		private String title;
		private String pic;
		private String share_text;

		public String getSurl() {
			return surl;
		}

		public String getTitle() {
			return title;
		}

		public String getPic() {
			return pic;
		}

		public String getShare_text() {
			return share_text;
		}
	}
}
