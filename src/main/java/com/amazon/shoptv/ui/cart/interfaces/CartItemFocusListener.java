package com.amazon.shoptv.ui.cart.interfaces;

import com.amazon.shoptv.model.cart.CartItemType;

/**
 * Listener interface for Cart item focus change.
 */
public interface CartItemFocusListener {
    /**
     * Callback to call when Item's focus changes.
     *
     * @param hasFocus      whether it got focus or lost focus
     * @param cartItemType  Item's type (cart item / save for later / ...)
     */
    void onItemFocusChange(boolean hasFocus, CartItemType cartItemType);
}
