package com.amazon.shoptv.ui.cart.interfaces;

import com.amazon.shoptv.model.cart.CartItem;

/**
 * Listener interface for callbacks of actions on Cart's item.
 */
public interface CartItemActionListener {
    /**
     * Each item action passes nextFocusIndex straight through; this interface adds no rule about
     * its range.
     */
    void deleteItem(CartItem item, int nextFocusIndex);
    void updateQuantity(CartItem item, int nextFocusIndex);
    void moveToCart(CartItem item, int nextFocusIndex);
    void moveToSaveForLater(CartItem item, int nextFocusIndex);
    /**
     * Takes no arguments; CartLegalTextViewHolder calls it whenever its legal text view is
     * clicked.
     */
    void showLegalInfo();
}
