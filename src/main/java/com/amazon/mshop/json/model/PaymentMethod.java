package com.amazon.mshop.json.model;

/**
 * Payment method of the 1-Click configuration. No caller reads its content.
 */
public class PaymentMethod {
}
