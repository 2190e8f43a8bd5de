/*
 * Holds an offer's badge and its price as text, through getters only.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class BasicOffer {
    private Badge badge;
    private String price;
}
