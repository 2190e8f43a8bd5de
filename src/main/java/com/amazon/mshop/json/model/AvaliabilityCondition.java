/*
 * A fixed set of six availability values; BasicProductInfo keeps one in its availabilityCondition
 * field.
 */
package com.amazon.mshop.json.model;

public enum AvaliabilityCondition {
	IN_STOCK, PREORDER, OFFER_SPECIFIC, UNAVAILABLE_ON_MOBILE, TOO_MANY_VARIATIONS, OTHER
}
