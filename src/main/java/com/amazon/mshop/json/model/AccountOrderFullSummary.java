/*
 * A mutable bean for one order: its status, id, date, recipient, total, shipping speed and
 * shipment summaries, each with a plain getter and setter that does no checks.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

public class AccountOrderFullSummary {
	private String status;
	private String orderId;
	/**
	 * Kept as a raw int with no conversion here, so callers must agree on its meaning.
	 */
	private int orderDate;
	/**
	 * A primitive, so it reads false when never set, while the object fields read null.
	 */
	private boolean canModify;
	private String recipient;
	private String orderTotal;
	private ShippingSpeed shippingSpeed;
	/**
	 * Null until setShipmentSummary is called; the getter returns this same Vector, so changes
	 * made through it show up in this object.
	 */
	private Vector<ShipmentSummary> shipmentSummary;
	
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
	
	public Vector<ShipmentSummary> getShipmentSummary() {
		return shipmentSummary;
	}

	public void setShipmentSummary(Vector<ShipmentSummary> value_) {
		shipmentSummary = value_;
	}
}
