/*
 * Records one cancelled line item by its id, with an original quantity and a current quantity.
 */
package com.amazon.mshop.json.model;

public class CancelledItem {
	private String lineItemId;
	/**
	 * Both quantities are ints that default to 0; the setters take any value, including negatives,
	 * and do not compare the two.
	 */
	private int originalQuantity;
	private int quantity;
	
	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int value_) {
		quantity = value_;
	}
	
	public int getOriginalQuantity() {
		return originalQuantity;
	}

	public void setOriginalQuantity(int value_) {
		originalQuantity = value_;
	}
	
	public String getLineItemId() {
		return lineItemId;
	}

	public void setLineItemId(String value_) {
		lineItemId = value_;
	}
}
