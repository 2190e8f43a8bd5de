package com.amazon.mshop.json.model;

/**
 * Summary of conditional offers. No caller reads its content.
 */
public class ConditionalOffersSummary {
}
