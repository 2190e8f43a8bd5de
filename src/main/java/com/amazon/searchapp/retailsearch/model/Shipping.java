/*
 * Exposes add-on and prime ShippingStatus values, plus a list of additional statuses.
 */
package com.amazon.searchapp.retailsearch.model;

import java.util.List;

public interface Shipping {
  ShippingStatus getAddOn();
  ShippingStatus getPrime();
  List<ShippingStatus> getAdditionalStatus();
}
