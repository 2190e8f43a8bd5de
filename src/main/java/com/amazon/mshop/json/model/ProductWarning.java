/*
 * Holds a product warning's header, optional header colour, message, prominence flag, image URL,
 * raw icon bytes and link, each with a plain getter and setter.
 */
package com.amazon.mshop.json.model;

public class ProductWarning {

	private String header;
	/**
	 * Integer, not int, so a missing colour stays null; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer headerColor;
	private String message;
	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean prominent;
	private String imageUrl;
	/**
	 * The array is stored and returned by reference, so changes made to it by any holder affect
	 * every other holder.
	 */
	private byte[] icon;
	private String url;

	public String getHeader() {
		return header;
	}
	public void setHeader(String value) {
		this.header = value;
	}
	public Integer getHeaderColor() {
		return headerColor;
	}
	public void setHeaderColor(Integer value) {
		this.headerColor = value;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String value) {
		this.message = value;
	}
	public boolean getProminent() {
		return prominent;
	}
	public void setProminent(boolean value) {
		this.prominent = value;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String value) {
		this.url = value;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public byte[] getIcon() {
		return icon;
	}
	
	public void setIcon(byte[] icon) {
		this.icon = icon;
	}

}
