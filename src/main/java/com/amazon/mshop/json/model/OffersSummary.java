/*
 * Summarises offers by count, lowest and highest price strings and one flag; primitives mean count
 * defaults to 0 and the flag to false.
 */
package com.amazon.mshop.json.model;

public class OffersSummary {
	private int count;
	/**
	 * Prices are stored as text exactly as set, with no parsing or range check.
	 */
	private String lowestPrice;
	private String highestPrice;
	private boolean someViolateMap;
	
	public int getCount() {
		return count;
	}
	public void setCount(int value) {
		this.count = value;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(String value) {
		this.lowestPrice = value;
	}
	public String getHighestPrice() {
		return highestPrice;
	}
	public void setHighestPrice(String value) {
		this.highestPrice = value;
	}
	public boolean getSomeViolateMap() {
		return someViolateMap;
	}
	public void setSomeViolateMap(boolean value) {
		this.someViolateMap = value;
	}
}
