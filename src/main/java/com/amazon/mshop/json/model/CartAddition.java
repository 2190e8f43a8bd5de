/*
 * Mutable holder for an ASIN, an optional offer id and a quantity, each with a getter and a
 * setter.
 */
package com.amazon.mshop.json.model;

/**
 * One line added to the cart by an addToCart request.
 */
public class CartAddition {
    private String asin;
    private String offerId;
    /**
     * Primitive int, so an unset quantity reads as 0; the setter accepts any value, negatives
     * included.
     */
    private int quantity;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value) {
        this.asin = value;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String value) {
        this.offerId = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        this.quantity = value;
    }
}
