/*
 * Groups buy, new and used-and-new PriceInfo values with a list of EditionsPriceInfo entries.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Prices {
  PriceInfo getBuy();
  PriceInfo getNewOffers();
  List<EditionsPriceInfo> getEditions();
  PriceInfo getUsedAndNewOffers();
}
