/*
 * Response type for a promo code claim; it declares no fields.
 */
package com.amazon.shoptv.amazonlive.model;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class PromoCodeClaimResponse {

}
