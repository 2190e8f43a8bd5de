/*
 * Exposes the list of Page entries, each pairing a type with a Link.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Pagination {
  List<Page> getPages();
}
