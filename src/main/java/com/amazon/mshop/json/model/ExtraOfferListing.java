package com.amazon.mshop.json.model;

/**
 * Extra offer details. No caller reads its content.
 */
public class ExtraOfferListing {
}
