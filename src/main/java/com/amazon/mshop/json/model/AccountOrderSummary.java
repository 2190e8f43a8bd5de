/*
 * A mutable bean summarizing an order, like AccountOrderFullSummary but holding item strings in
 * place of shipment summaries; the accessors store and return values unchecked.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

public class AccountOrderSummary {
	private String status;
	private String orderId;
	/**
	 * A raw int with no conversion, and 0 when never set.
	 */
	private int orderDate;
	private boolean canModify;
	private String recipient;
	/**
	 * Item entries as plain strings; null until set, and returned by reference, so edits through
	 * the getter alter this object.
	 */
	private Vector<String> accountOrderItems;
	private String orderTotal;
	private ShippingSpeed shippingSpeed;
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String value_) {
		status = value_;
	}
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String value_) {
		orderId = value_;
	}
	
	public int getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(int value_) {
		orderDate = value_;
	}
	
	public boolean getCanModify() {
		return canModify;
	}

	public void setCanModify(boolean value_) {
		canModify = value_;
	}
	
	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String value_) {
		recipient = value_;
	}
	
	public Vector<String> getAccountOrderItems() {
		return accountOrderItems;
	}

	public void setAccountOrderItems(Vector<String> value_) {
		accountOrderItems = value_;
	}
	
	public String getOrderTotal() {
		return orderTotal;
	}

	public void setOrderTotal(String value_) {
		orderTotal = value_;
	}
	
	public ShippingSpeed getShippingSpeed() {
		return shippingSpeed;
	}

	public void setShippingSpeed(ShippingSpeed value_) {
		shippingSpeed = value_;
	}
}
