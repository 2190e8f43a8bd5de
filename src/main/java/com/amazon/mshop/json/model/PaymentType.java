/*
 * Pairs a payment type key with its display name, both plain Strings that start null.
 */
package com.amazon.mshop.json.model;

public class PaymentType {

	private String typeKey;
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String value) {
		this.typeKey = value;
	}
}
