/*
 * Bundles a binding key and display string with an ASIN and product and offer records, exposing
 * each through a plain getter and setter.
 */
package com.amazon.mshop.json.model;

public class MediaBinding {
    /**
     * Fields are protected rather than private, so subclasses and classes in this package can read
     * and write them directly, bypassing the setters.
     */
    protected String bindingKey;
    protected String bindingString;    
    protected String asin;
	/**
	 * Setters store the given references, not copies, so later changes to these objects elsewhere
	 * show through here.
	 */
	protected BasicProductInfo basicProduct;
	protected BasicOfferListing basicOffer;

	public String getBindingKey() {
	    return bindingKey;
	}
	
	public void setBindingKey(String bindingKey) {
	    this.bindingKey = bindingKey;
	}

	public String getBindingString() {
	    return bindingString;
	}
	
	public void setBindingString(String bindingString) {
	    this.bindingString = bindingString;
	}	

	public String getAsin() {
		return asin;
	}

	public void setAsin(String value) {
		this.asin = value;
	}

	public BasicProductInfo getBasicProduct() {
		return basicProduct;
	}

	public void setBasicProduct(BasicProductInfo value) {
		this.basicProduct = value;
	}

	public BasicOfferListing getBasicOffer() {
		return basicOffer;
	}

	public void setBasicOffer(BasicOfferListing value) {
		this.basicOffer = value;
	}
}
