package com.amazon.mshop.json.model;

/**
 * Savings of a product. No caller reads its content.
 */
public class Savings {
}
