package com.amazon.shoptv.ui.cart.interfaces;

import com.amazon.shoptv.model.cart.CartItemType;

/**
 * Listener interface for section elements focus change.
 */
public interface CartSectionFocusListener {
    /**
     * Callback to call when section focus changes.
     *
     * @param isLastItemFocused true - when section's "group header" gets focus
     *                          false - when section's "buy now" get focus
     * @param sectionType       section's type (cart or save-for-later)
     */
    void onSectionFocusChange(boolean isLastItemFocused, CartItemType sectionType);

}
