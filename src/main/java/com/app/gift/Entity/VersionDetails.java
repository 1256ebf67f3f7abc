/*
 * Models a version-check response in three levels. The outer level has error_code, error_message
 * and a VersionDetail; VersionDetail has code, codetext, a list of entries and a single result
 * entry; VersionDetailInfos has force, important, updateInfo, url and version, all Strings. Unlike
 * the outer class, each nested class has only a constructor that takes its enclosing level, which
 * it keeps in a final field.
 */
package com.app.gift.Entity;

import java.util.List;

public class VersionDetails {
    private VersionDetails.VersionDetail data;
    private int error_code;
    private String error_message;

    public VersionDetails.VersionDetail getData() {
        return this.data;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    public void setData(VersionDetails.VersionDetail data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

	public static class VersionDetail {
		private String code;
		private String codetext;
		private List<VersionDetails.VersionDetail.VersionDetailInfos> list;
		/**
		 * result holds one entry apart from list, and setting one does not change the other.
		 */
		private VersionDetails.VersionDetail.VersionDetailInfos result;
		/**
		 * details is package-private and final, fixed at construction, and no method of this class
		 * reads it.
		 */
		final VersionDetails details;

		/**
		 * There is no no-argument constructor, so creating a VersionDetail needs a VersionDetails
		 * argument, and null is accepted; code and codetext start as empty strings, while list and
		 * result start null.
		 */
		public VersionDetail(VersionDetails details) {
			this.details = details;
			code = "";
			codetext = "";
		}

		public String getCode() {
			return this.code;
		}

		public String getCodetext() {
			return this.codetext;
		}

		public List<VersionDetails.VersionDetail.VersionDetailInfos> getList() {
			return this.list;
		}

		public VersionDetails.VersionDetail.VersionDetailInfos getResult() {
			return this.result;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCodetext(String codetext) {
			this.codetext = codetext;
		}

		public void setList(List<VersionDetails.VersionDetail.VersionDetailInfos> list) {
			this.list = list;
		}

		public void setResult(VersionDetails.VersionDetail.VersionDetailInfos result) {
			this.result = result;
		}

		public static class VersionDetailInfos {
			/**
			 * force and important are Strings, not booleans, so callers must compare text to act
			 * on them.
			 */
			private String force;
			private String important;

			private String updateInfo;
			private String url;
			private String version;
			/**
			 * As in VersionDetail, each entry holds a final reference to the VersionDetail passed
			 * to its constructor, and no method of this class reads it.
			 */
			final VersionDetails.VersionDetail detail;

			public VersionDetailInfos(VersionDetails.VersionDetail detail) {
				this.detail = detail;
			}

			public String getForce() {
				return force;
			}

			public String getImportant() {
				return important;
			}

			public String getUpdateInfo() {
				return updateInfo;
			}

			public String getUrl() {
				return url;
			}

			public String getVersion() {
				return version;
			}

			public void setForce(String force) {
				this.force = force;
			}

			public void setImportant(String important) {
				this.important = important;
			}

			public void setUpdateInfo(String updateInfo) {
				this.updateInfo = updateInfo;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setVersion(String version) {
				this.version = version;
			}
		}
	}
}
