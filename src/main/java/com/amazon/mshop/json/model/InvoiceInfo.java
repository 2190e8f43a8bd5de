package com.amazon.mshop.json.model;

/**
 * Invoice of an order. No caller reads its content.
 */
public class InvoiceInfo {
}
