/*
 * Describes a payment plan: method id, card id, two description lines and a gift card amount, all
 * kept as text.
 */
package com.amazon.mshop.json.model;

public class PaymentPlan {

	private String paymentMethodId;
	private String creditCardId;
	private String desc;
	private String desc2;
	/**
	 * The amount is a String, so no arithmetic or rounding happens in this class; callers must
	 * parse it to get a number.
	 */
	private String giftCardAmount;

	public String getPaymentMethodId() {
		return paymentMethodId;
	}

	public void setPaymentMethodId(String value) {
		this.paymentMethodId = value;
	}

	public String getCreditCardId() {
		return creditCardId;
	}

	public void setCreditCardId(String value) {
		this.creditCardId = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String value) {
		this.desc = value;
	}

	public String getDesc2() {
		return desc2;
	}

	public void setDesc2(String value) {
		this.desc2 = value;
	}

	public String getGiftCardAmount() {
		return giftCardAmount;
	}

	public void setGiftCardAmount(String value) {
		this.giftCardAmount = value;
	}

}
