/*
 * Groups a basic offer listing, Prime one-click shipping offers and extra listing data into one
 * mutable object, each part set independently through its own setter.
 */
package com.amazon.mshop.json.model;

public class OfferListing {

	/**
	 * Getters return the stored references, not copies.
	 */
	private BasicOfferListing basicOffer;
	private PrimeOneClickShippingOffers primeOneClickShippingOffers;
	private ExtraOfferListing extraOffer;
	
	public BasicOfferListing getBasicOffer() {
		return basicOffer;
	}
	public void setBasicOffer(BasicOfferListing value) {
		this.basicOffer = value;
	}
	public PrimeOneClickShippingOffers getPrimeOneClickShippingOffers() {
		return primeOneClickShippingOffers;
	}
	public void setPrimeOneClickShippingOffers(PrimeOneClickShippingOffers value) {
		this.primeOneClickShippingOffers = value;
	}
	public ExtraOfferListing getExtraOffer() {
		return extraOffer;
	}
	public void setExtraOffer(ExtraOfferListing value) {
		this.extraOffer = value;
	}
}
