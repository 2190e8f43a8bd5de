/*
 * Request listing the cart items to sign; the no-argument constructor leaves cartItems null.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class CheckoutPurchaseSignRequest {

    private List<CheckoutPurchaseSignItem> cartItems;
}
