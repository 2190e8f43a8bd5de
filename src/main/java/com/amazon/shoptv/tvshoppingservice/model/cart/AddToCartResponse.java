/*
 * Result of adding to the cart: per-item messages and a cart item count, both readable only
 * through getters.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;

public class AddToCartResponse implements TVSSResponse {

    @Getter
    private List<CartMessage> messages;

    @Getter
    private int shoppingCartItemCount;
}
