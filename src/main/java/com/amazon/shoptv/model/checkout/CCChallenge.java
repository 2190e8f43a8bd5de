package com.amazon.shoptv.model.checkout;

/**
 * The model for handling credit card challenges during checkout.
 */
public class CCChallenge {
}
