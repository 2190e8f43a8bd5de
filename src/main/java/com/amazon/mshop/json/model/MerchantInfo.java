/*
 * Describes a seller by name, id, logo, seller page link and an Amazon flag, as a mutable bean of
 * getter and setter pairs with no validation.
 */
package com.amazon.mshop.json.model;

public class MerchantInfo {
	private String merchantName;
	private String merchantId;
	private String logo;
	private String sellerDetailsPageUrl;
	/**
	 * Boxed Boolean allows three states: true, false, or null when never set; callers that unbox
	 * it must check for null first.
	 */
	private Boolean isAmazon;
	
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String value) {
		this.merchantName = value;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String value) {
		this.merchantId = value;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String value) {
		this.logo = value;
	}
	public String getSellerDetailsPageUrl() {
		return sellerDetailsPageUrl;
	}
	public void setSellerDetailsPageUrl(String value) {
		this.sellerDetailsPageUrl = value;
	}
	public Boolean getIsAmazon() {
		return isAmazon;
	}
	public void setIsAmazon(Boolean value) {
		this.isAmazon = value;
	}
}
