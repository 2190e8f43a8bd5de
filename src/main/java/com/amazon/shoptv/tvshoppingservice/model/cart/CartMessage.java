/*
 * A message linked to a cart item by item id and ASIN.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import lombok.Getter;

public class CartMessage {
    @Getter
    private String message;

    @Getter
    private String itemId;

    @Getter
    private String asin;
}
