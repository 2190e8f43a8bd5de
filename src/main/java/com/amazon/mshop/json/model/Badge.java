/*
 * Holds a badge's type string and a RichMessage as its meta; BadgeInfo carries one of these.
 */
package com.amazon.mshop.json.model;

public class Badge {
	private String type;
	private RichMessage meta;
	
	public String getType() {
		return type;
	}

	public void setType(String value_) {
		type = value_;
	}
	
	public RichMessage getMeta() {
		return meta;
	}

	public void setMeta(RichMessage value_) {
		meta = value_;
	}
}
