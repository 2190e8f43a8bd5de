/*
 * Cart view model variant that carries an empty-cart message, exposed read-only through its
 * getter.
 */
package com.amazon.shoptv.model.cart;

public class CartEmptyViewModel extends CartViewModel {
    private String mEmptyCartMessage;

    public CartEmptyViewModel() {
        super();
    }

    public String getEmptyCartMessage() {
        return mEmptyCartMessage;
    }
}
