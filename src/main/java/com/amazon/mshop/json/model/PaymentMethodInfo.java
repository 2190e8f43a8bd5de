/*
 * Describes one payment method by id, name, header, header details and instructions, as a mutable
 * bean whose getters return what the matching setters stored.
 */
package com.amazon.mshop.json.model;

public class PaymentMethodInfo {
	
	/**
	 * Plain String with no null, format or uniqueness check; PaymentPlan carries a field with the
	 * same name.
	 */
	private String paymentMethodId;
	private String name;
	private String headerDetails;
	private String header;
	private String instructions;
	
	public String getPaymentMethodId() {
		return paymentMethodId;
	}
	public void setPaymentMethodId(String value) {
		this.paymentMethodId = value;
	}
	public String getName() {
		return name;
	}
	public void setName(String value) {
		this.name = value;
	}
	public String getHeaderDetails() {
		return headerDetails;
	}
	public void setHeaderDetails(String value) {
		this.headerDetails = value;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String value) {
		this.header = value;
	}
	public String getInstructions() {
		return instructions;
	}
	public void setInstructions(String value) {
		this.instructions = value;
	}

}
