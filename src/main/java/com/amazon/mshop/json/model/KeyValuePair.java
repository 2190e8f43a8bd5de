/*
 * Holds one string key and one string value as a mutable pair; both start null until their setters
 * run.
 */
package com.amazon.mshop.json.model;

public class KeyValuePair {

	private String key = null;
	private String value = null;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
