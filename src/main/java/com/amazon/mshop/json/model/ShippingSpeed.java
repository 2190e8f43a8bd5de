package com.amazon.mshop.json.model;

import java.io.Serializable;

/**
 * Shipping speed of an order or shipment. No caller reads its content.
 */
public class ShippingSpeed implements Serializable {
}
