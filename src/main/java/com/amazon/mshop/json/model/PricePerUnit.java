/*
 * Expresses a unit price as three strings, price, count and units, so even the count is text and
 * goes unvalidated.
 */
package com.amazon.mshop.json.model;

public class PricePerUnit {

	private String price;
	private String count;
	private String units;
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String value) {
		this.price = value;
	}
	
	public String getCount() {
		return count;
	}
	
	public void setCount(String value) {
		this.count = value;
	}
	
	public String getUnits() {
		return units;
	}
	
	public void setUnits(String value) {
		this.units = value;
	}
}
