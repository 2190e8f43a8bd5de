/*
 * Exposes a badge asset id string and a boolean saying whether a badge is present.
 */
package com.amazon.searchapp.retailsearch.model;

public interface ShippingStatus {
  String getBadgeAssetId();
  boolean getHasBadge();
}
