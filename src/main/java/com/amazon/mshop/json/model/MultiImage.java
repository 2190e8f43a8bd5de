/*
 * Pairs a standard and a high-resolution image URL; both start null and are set independently of
 * each other.
 */
package com.amazon.mshop.json.model;

public class MultiImage {

	private String standardUrl = null;
	private String hiresUrl = null;
	public String getStandardUrl() {
		return standardUrl;
	}
	public void setStandardUrl(String value) {
		this.standardUrl = value;
	}
	public String getHiresUrl() {
		return hiresUrl;
	}
	public void setHiresUrl(String value) {
		this.hiresUrl = value;
	}
}
