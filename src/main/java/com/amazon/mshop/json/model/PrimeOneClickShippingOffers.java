/*
 * Holds a list of shipping offers together with a note string.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

public class PrimeOneClickShippingOffers {

	/**
	 * The setter keeps the caller's own Vector instance, so changes made to it elsewhere appear
	 * here too.
	 */
	private Vector<ShippingOffer> shippingOffers;
	private String note;
	
	public Vector<ShippingOffer> getShippingOffers() {
		return shippingOffers;
	}
	public void setShippingOffers(Vector<ShippingOffer> value) {
		this.shippingOffers = value;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String value) {
		this.note = value;
	}
}
