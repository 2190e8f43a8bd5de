/*
 * Pairs a promotion message with terms text, passed to the constructor in that order.
 */
package com.amazon.shoptv.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class PromotionsMessaging {
    String mDetailPageMessage;
    String mTermsAndConditions;
}
