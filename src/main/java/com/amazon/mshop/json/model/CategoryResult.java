package com.amazon.mshop.json.model;

/**
 * Category of a search result. No caller reads its content.
 */
public class CategoryResult {
}
