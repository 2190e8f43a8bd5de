package com.amazon.shoptv.ui.minidetailpage;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * PromoCodeClaimRecord representing the promo code claimed or not.
 */
@AllArgsConstructor
public class PromoCodeClaimRecord {
    @Getter
    @Setter
    private boolean isClaimed;
    private Date claimDate;
    private String promoCode;
}
