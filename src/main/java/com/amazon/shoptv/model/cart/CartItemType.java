/*
 * Lists the three sections a cart item can fall into, each paired with a display label that
 * getValue returns.
 */
package com.amazon.shoptv.model.cart;

public enum CartItemType {
    SHOPPING_CART("Shopping Cart"),
    SAVED_FOR_LATER("Saved for Later"),
    NOT_PURCHASABLE_ON_TV("Not Purchasable on TV");

    private final String mCartItemType;

    CartItemType(String cartItemType) {
        this.mCartItemType = cartItemType;
    }

    public String getValue() {
        return mCartItemType;
    }
}
