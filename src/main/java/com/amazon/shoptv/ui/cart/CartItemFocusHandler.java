package com.amazon.shoptv.ui.cart;

import com.amazon.shoptv.model.cart.CartItemType;
import com.amazon.shoptv.ui.cart.interfaces.CartItemFocusListener;
import com.amazon.shoptv.ui.cart.interfaces.CartSectionFocusListener;

import java.util.ArrayList;
import java.util.List;

/** Tracks the focused cart section and forwards focus changes to section listeners. */
public class CartItemFocusHandler implements CartItemFocusListener {

    private CartItemType mCurrentFocusType = null;
    private List<CartSectionFocusListener> mCartSectionFocusListeners = new ArrayList<>();

    /**
     * Callback for when a Cart Item or item section gains focus or loses focus.
     * @param isFocused Whether or not an item/section has gained or lost focus.
     * @param itemType The identifier of the item section.
     */
    @Override
    public void onItemFocusChange(boolean isFocused, CartItemType itemType) {
        // A loss from any section clears the current type, whichever section it names. If a gain
        // is reported before the previous section's loss, the stored type ends up null.
        if (isFocused) {
            mCurrentFocusType = itemType;
        } else {
            mCurrentFocusType = null;
        }
        notifyFocusChanged(isFocused, itemType);
    }

    /**
     * Loops through all listeners and propogates focus changes.
     * @param isFocused Whether or not an item/section has gained or lost focus.
     * @param itemType The identifier for the section whoes focus has changed.
     */
    private void notifyFocusChanged(boolean isFocused, CartItemType itemType) {
        for (CartSectionFocusListener listener : mCartSectionFocusListeners) {
            listener.onSectionFocusChange(isFocused, itemType);
        }
    }

    /**
     * Adds a listener to the list of Cart Section Focus Listeners
     * @param listener Listener to be added to list
     */
    public void addCartSectionFocusListener(CartSectionFocusListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        mCartSectionFocusListeners.add(listener);
    }

    /**
     * Returns null while no section holds focus.
     */
    public CartItemType getCurrentFocusType() {
        return mCurrentFocusType;
    }
}
