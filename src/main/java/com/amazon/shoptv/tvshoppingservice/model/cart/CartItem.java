/*
 * One cart line as shown to the user: identifiers, a price held as a string, quantity, title,
 * image, byline, badge, and flags for editability, saved state and TV availability.
 */
package com.amazon.shoptv.tvshoppingservice.model.cart;

import com.amazon.shoptv.tvshoppingservice.model.product.Badge;

import lombok.Getter;

/**
 * Shares its simple name with the nested CartItem classes of AddToCartRequest and
 * ModifyCartRequest, which are distinct types.
 */
public class CartItem {
    @Getter
    private String itemId;

    @Getter
    private String asin;

    @Getter
    private String offerId;

    @Getter
    private String price;

    @Getter
    private int quantity;

    @Getter
    private boolean quantityEditable;

    @Getter
    private boolean savedItem;

    @Getter
    private boolean notAvailableOnTV;

    @Getter
    private String title;

    @Getter
    private String imageUrl;

    @Getter
    private String byLine;

    @Getter
    private Badge badge;
}
