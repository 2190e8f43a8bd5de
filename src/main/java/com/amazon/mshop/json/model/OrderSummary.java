package com.amazon.mshop.json.model;

import java.io.Serializable;

/**
 * Summary of an order. No caller reads its content.
 */
public class OrderSummary implements Serializable {
}
