package com.app.gift.Entity;

/**
 * force and important are Strings, so callers must compare text instead of reading booleans.
 */
public class VersionDetails$VersionDetail$VersionDetailInfos {
	private String force;
	private String important;

	private String updateInfo;
	private String url;
	private String version;
	/**
	 * detail is final and set only by the constructor, so each instance stays tied to the
	 * VersionDetail passed in.
	 */
	final VersionDetails$VersionDetail detail;

	public VersionDetails$VersionDetail$VersionDetailInfos(VersionDetails$VersionDetail detail) {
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
