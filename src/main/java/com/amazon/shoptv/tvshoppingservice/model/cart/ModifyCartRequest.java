/*
 * Request changing cart lines by id, quantity and saved flag; a null list or id throws at
 * construction.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public class ModifyCartRequest {

    @NonNull
    private final List<CartItem> items;

    @AllArgsConstructor
    public static class CartItem {
        @NonNull
        private final String id;

        private final int quantity;

        private final boolean isSavedItem;
    }
}
