package com.amazon.mshop.json.model;

/**
 * A bin of search refinements. No caller reads its content.
 */
public class RefinementBin {
}
