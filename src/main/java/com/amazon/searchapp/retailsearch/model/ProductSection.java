/*
 * Exposes the Product items of a section as a list.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface ProductSection {
  List<Product> getItems();
}
