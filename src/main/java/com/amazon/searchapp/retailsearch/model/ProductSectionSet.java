/*
 * Model type exposing one list of product sections.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface ProductSectionSet {
  List<ProductSection> getSections();
}
