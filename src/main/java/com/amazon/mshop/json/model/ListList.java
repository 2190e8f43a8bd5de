/*
 * Mutable holder for one list's id, title, subtype, three flags and modification stamp, with a
 * plain getter and setter per field and no checks.
 */
package com.amazon.mshop.json.model;

public class ListList {

	private String listId;
	private String listTitle;
	private String subtype;
	/**
	 * These three flags are boxed Boolean, so each may also be null when never set; unboxing a
	 * null into a boolean throws NullPointerException.
	 */
	private Boolean isDefault;
	private Boolean isPrivate;
	private Boolean isSearchable;
	/**
	 * Kept as a String; no parsing or format check happens here.
	 */
	private String lastModified;

	public String getListId() {
		return listId;
	}

	public void setListId(String value) {
		this.listId = value;
	}

	public String getListTitle() {
		return listTitle;
	}

	public void setListTitle(String value) {
		this.listTitle = value;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String value) {
		this.subtype = value;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean value) {
		this.isDefault = value;
	}

	public Boolean getIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(Boolean value) {
		this.isPrivate = value;
	}

	public Boolean getIsSearchable() {
		return isSearchable;
	}

	public void setIsSearchable(Boolean value) {
		this.isSearchable = value;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String value) {
		this.lastModified = value;
	}
}
