package com.amazon.shoptv.util;

/**
 * Empty class with no members.
 */
public class CartTestHelper {
}
