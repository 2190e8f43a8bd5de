/*
 * Cart view model variant that holds legal text, exposed read-only through its getter.
 */
package com.amazon.shoptv.model.cart;

public class CartLegalViewModel extends CartViewModel {
    private String mLegalText;

    public CartLegalViewModel() {
        super();
    }

    public String getLegalText() {
        return mLegalText;
    }
}
