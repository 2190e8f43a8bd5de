/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

public class BasicProductError {
}
