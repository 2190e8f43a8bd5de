/*
 * Request listing items to add to the cart, each with an ASIN, offer id and quantity; a null list,
 * ASIN or offer id throws at construction.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public class AddToCartRequest {

    @NonNull
    private final List<CartItem> items;

    @AllArgsConstructor
    public static class CartItem {
        @NonNull
        private final String asin;

        @NonNull
        private final String offerId;

        private final int quantity;
    }
}
