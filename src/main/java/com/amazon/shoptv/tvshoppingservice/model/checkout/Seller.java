/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

public class Seller {
}
