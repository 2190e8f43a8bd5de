package com.amazon.mshop.json.model;

/**
 * Shipping speed of an order or shipment. No caller reads its content.
 */
public class ShippingSpeed {
}
