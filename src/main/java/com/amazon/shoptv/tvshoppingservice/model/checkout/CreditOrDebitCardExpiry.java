/*
 * Card expiry month and year as ints, set through setters with no range checks.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import lombok.Setter;

@Setter
public class CreditOrDebitCardExpiry {

    private int month;

    private int year;
}
