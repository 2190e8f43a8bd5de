package com.amazon.mshop.json.model;

/**
 * Filter on a variation dimension. No caller reads its content.
 */
public class DimensionFilter {
}
