/*
 * Wraps a single purchase date, exposed only through its generated getter.
 */
package com.amazon.shoptv.tvshoppingservice.model.browsinghistory;

import java.util.Date;

import lombok.Getter;

public class PurchaseDetails {
    @Getter
    private Date purchaseDate;
}
