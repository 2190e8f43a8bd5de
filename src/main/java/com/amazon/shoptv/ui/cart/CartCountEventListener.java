package com.amazon.shoptv.ui.cart;

/** Listener for Cart Count Events  */
public interface CartCountEventListener {
    /**
     * Called when a CartEvent has been Received
     * @param count Cart's item count
     */
    void receivedCartCount(final int count);
}
