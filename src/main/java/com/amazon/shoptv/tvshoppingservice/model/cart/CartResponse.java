/*
 * Cart contents: the list of items, a subtotal held as a string, and any cart messages.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;

public class CartResponse implements TVSSResponse {

    @Getter
    private List<CartItem> items;

    @Getter
    private String subtotal;

    @Getter
    private List<CartMessage> messages;
}
