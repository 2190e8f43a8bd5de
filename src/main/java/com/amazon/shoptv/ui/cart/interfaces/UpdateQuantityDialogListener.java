package com.amazon.shoptv.ui.cart.interfaces;

/**
 * Listener for interfaces to be notified when quantity item on cart is updated.
 */

public interface UpdateQuantityDialogListener {
}
