/*
 * Cart view model for one item row, pairing the wrapped CartItem with the shadow position used
 * when drawing that row.
 */
package com.amazon.shoptv.model.cart;

import com.amazon.shoptv.ui.cart.CartItemShadowPosition;

public class CartItemViewModel extends CartViewModel {
    private CartItem mCartItem;
    private CartItemShadowPosition mCartItemShadowPosition;

    public CartItemViewModel() {
        super();
    }

    public CartItem getCartItem() {
        return mCartItem;
    }

    public CartItemShadowPosition getCartItemShadowPosition() {
        return mCartItemShadowPosition;
    }
}
