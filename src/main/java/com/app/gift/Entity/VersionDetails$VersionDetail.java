package com.app.gift.Entity;

import java.util.List;

/**
 * Holds both a list of entries and a single result; nothing here keeps the two in step.
 */
public class VersionDetails$VersionDetail {
	private String code;
	private String codetext;
	private List<VersionDetails$VersionDetail$VersionDetailInfos> list;
	private VersionDetails$VersionDetail$VersionDetailInfos result;
	/**
	 * details is final and fixed by the constructor to the VersionDetails passed in.
	 */
	final VersionDetails details;

	public VersionDetails$VersionDetail(VersionDetails details) {
		this.details = details;
		// code and codetext start as empty strings, not null, so calls on them before the setters
		// run do not throw.
		code = "";
		codetext = "";
	}

	public String getCode() {
		return this.code;
	}

	public String getCodetext() {
		return this.codetext;
	}

	public List<VersionDetails$VersionDetail$VersionDetailInfos> getList() {
		return this.list;
	}

	public VersionDetails$VersionDetail$VersionDetailInfos getResult() {
		return this.result;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCodetext(String codetext) {
		this.codetext = codetext;
	}

	public void setList(List<VersionDetails$VersionDetail$VersionDetailInfos> list) {
		this.list = list;
	}

	public void setResult(VersionDetails$VersionDetail$VersionDetailInfos result) {
		this.result = result;
	}

}
