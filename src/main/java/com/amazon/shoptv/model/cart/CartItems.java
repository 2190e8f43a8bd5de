/*
 * Holds the result of mapping a cart response, built through the Lombok builder. Lombok's @NonNull
 * makes build throw a NullPointerException if any field is left null. Lookups fall back to zero or
 * an empty list for keys that are not present.
 */
package com.amazon.shoptv.model.cart;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

/**
 * <p>Model for encapsulating cart result</p>
 */
@Builder
@AllArgsConstructor
public class CartItems {
    @NonNull
    private final String mSubtotal;
    @Getter
    @NonNull
    private final List<CartItem> mCartItems;
    @NonNull
    private final HashMap<CartItemType, Integer> mCounts;
    @NonNull
    private final HashMap<CartItemType, List<String>> mMessages;
    @NonNull
    private final HashMap<CartItemType, List<CartItem>> mCartItemsByType;
    @NonNull
    private final Map<String, List<String>> mAsinToMessagesMap;

    /**
     * Returns 0 for a type with no entry. For shopping-cart and not-purchasable types the stored
     * value is a sum of quantities, not a row count.
     */
    public int getCartItemsCount(CartItemType cartItemType) {
        int count = 0;
        if (mCounts.containsKey(cartItemType)) {
            count = mCounts.get(cartItemType);
        }
        return count;
    }

    /**
     * The fallback from Collections.emptyList is immutable, so callers must not add to it.
     */
    public List<String> getMessagesForASIN(String asin) {
        List<String> messages = Collections.emptyList();
        if (mAsinToMessagesMap.containsKey(asin)) {
            messages = mAsinToMessagesMap.get(asin);
        }
        return messages;
    }
}
