/*
 * A mutable bean of product data: identifiers, text, image URL, availability, prices, variation
 * links, offer summaries, counts and flags, with plain accessors that do no checks.
 */
package com.amazon.mshop.json.model;

public class BasicProductInfo {
	private String asin;
	private String title;
	private String shortDescription;
	private String byLine;
	private String productGroupId;
	private String bindingSymbol;
	private String imageUrl;
	/**
	 * Holds one AvaliabilityCondition constant, or null when never set.
	 */
	private AvaliabilityCondition availabilityCondition;
	/**
	 * listPrice, variationPriceRange and tradeInPrice are strings, so no numeric parsing or
	 * rounding happens in this class.
	 */
	private String listPrice;
	/**
	 * The product this one is a variation of; defaultParent is a separate flag that this class
	 * never derives from it.
	 */
	private String variationParentAsin;
	private String variationPriceRange;
	private boolean defaultParent;
	/**
	 * Two separate offer summaries; setting one does not affect the other.
	 */
	private OffersSummary usedAndNewSummary;
	private OffersSummary newSummary;
	/**
	 * These three counts are primitive ints, so an unset count and a count of zero both read 0.
	 */
	private int imagesCount;
	private int averageOverallRating;
	private int customerReviewsCount;
	/**
	 * A plain flag, false by default, set only through setBlackCurtain.
	 */
	private boolean blackCurtain;
	private String tradeInPrice;
	
	public String getAsin() {
		return asin;
	}

	public void setAsin(String value_) {
		asin = value_;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String value_) {
		title = value_;
	}
	
	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String value_) {
		shortDescription = value_;
	}
	
	public String getByLine() {
		return byLine;
	}

	public void setByLine(String value_) {
		byLine = value_;
	}
	
	public String getProductGroupId() {
		return productGroupId;
	}

	public void setProductGroupId(String value_) {
		productGroupId = value_;
	}
	
	public String getBindingSymbol() {
		return bindingSymbol;
	}

	public void setBindingSymbol(String value_) {
		bindingSymbol = value_;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String value_) {
		imageUrl = value_;
	}
	
	public AvaliabilityCondition getAvailabilityCondition() {
		return availabilityCondition;
	}

	public void setAvailabilityCondition(AvaliabilityCondition value_) {
		availabilityCondition = value_;
	}
	
	public String getListPrice() {
		return listPrice;
	}

	public void setListPrice(String value_) {
		listPrice = value_;
	}
	
	public String getVariationParentAsin() {
		return variationParentAsin;
	}

	public void setVariationParentAsin(String value_) {
		variationParentAsin = value_;
	}
	
	public String getVariationPriceRange() {
		return variationPriceRange;
	}

	public void setVariationPriceRange(String value_) {
		variationPriceRange = value_;
	}
	
	public boolean getDefaultParent() {
		return defaultParent;
	}

	public void setDefaultParent(boolean value_) {
		defaultParent = value_;
	}
	
	public OffersSummary getUsedAndNewSummary() {
		return usedAndNewSummary;
	}

	public void setUsedAndNewSummary(OffersSummary value_) {
		usedAndNewSummary = value_;
	}
	
	public OffersSummary getNewSummary() {
		return newSummary;
	}

	public void setNewSummary(OffersSummary value_) {
		newSummary = value_;
	}
	
	public int getImagesCount() {
		return imagesCount;
	}

	public void setImagesCount(int value_) {
		imagesCount = value_;
	}
	
	public int getAverageOverallRating() {
		return averageOverallRating;
	}

	public void setAverageOverallRating(int value_) {
		averageOverallRating = value_;
	}
	
	public int getCustomerReviewsCount() {
		return customerReviewsCount;
	}

	public void setCustomerReviewsCount(int value_) {
		customerReviewsCount = value_;
	}
	
	public boolean getBlackCurtain() {
		return blackCurtain;
	}

	public void setBlackCurtain(boolean value_) {
		blackCurtain = value_;
	}
	
	public String getTradeInPrice() {
		return tradeInPrice;
	}

	public void setTradeInPrice(String value_) {
		tradeInPrice = value_;
	}
}
