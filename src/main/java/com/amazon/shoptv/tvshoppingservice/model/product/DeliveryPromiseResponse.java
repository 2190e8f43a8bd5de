/*
 * Carries one preformatted delivery promise string, read through its getter.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;

@Getter
public class DeliveryPromiseResponse {
    private String formattedPromise;
}
