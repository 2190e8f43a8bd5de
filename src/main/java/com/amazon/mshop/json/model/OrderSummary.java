package com.amazon.mshop.json.model;

/**
 * Summary of an order. No caller reads its content.
 */
public class OrderSummary {
}
